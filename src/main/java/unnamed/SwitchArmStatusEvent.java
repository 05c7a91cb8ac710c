package unnamed;

/** Tells the hub main screen whether the subsystem content is on screen. */
public class SwitchArmStatusEvent {
    /**
     * False hides the subsystem name and shows the small name; true does the reverse.
     */
    public final boolean showContent;

    public SwitchArmStatusEvent(boolean showContent) {
        this.showContent = showContent;
    }
}
