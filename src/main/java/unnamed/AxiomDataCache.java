package unnamed;

/**
 * The hub screens' shared cache: the device on screen and the flags read from its record.
 */
public class AxiomDataCache {
    private static final AxiomDataCache INSTANCE = new AxiomDataCache();

    /**
     * One device at a time: opening another hub's screens overwrites these fields for every
     * screen.
     */
    public String deviceSerial;
    public boolean supportPaging;
    public boolean isHub;

    public static AxiomDataCache getInstance() {
        return INSTANCE;
    }
}
