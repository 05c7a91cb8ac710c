package unnamed;

/**
 * Asks the hub main screen to reload: 1 the subsystems, 2 the zone list, 3 the wireless device
 * list, 4 marks both lists stale.
 */
public class RefreshSubsysEvent {
    /**
     * One of the codes 1 to 4 above; the launcher's post action parses it with Integer.valueOf.
     */
    public final int type;

    public RefreshSubsysEvent(int type) {
        this.type = type;
    }
}
