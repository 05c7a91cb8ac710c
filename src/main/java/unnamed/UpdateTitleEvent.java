package unnamed;

/** A new title for the hub main screen, such as the device's new name. */
public class UpdateTitleEvent {
    /**
     * Shown as the text of the title bar's first child; the launcher passes its action text as is.
     */
    public final String title;

    public UpdateTitleEvent(String title) {
        this.title = title;
    }
}
