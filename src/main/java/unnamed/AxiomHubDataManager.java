package unnamed;

/**
 * The account's rights on the hub, as the account sets them, and the subsystem last opened.
 */
public class AxiomHubDataManager {
    private static final AxiomHubDataManager INSTANCE = new AxiomHubDataManager();

    public boolean isRestricted;
    public boolean isAuthorized;
    /**
     * One value for the whole app, shared by all screens and not kept per device.
     */
    public int currentSubSystemId;

    public static AxiomHubDataManager getInstance() {
        return INSTANCE;
    }
}
