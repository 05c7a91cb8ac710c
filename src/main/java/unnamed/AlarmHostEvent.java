package unnamed;

/** Tells the alarm host screens that something of the given type has changed. */
public class AlarmHostEvent {
    /**
     * The type values mean what the posting and receiving screens agree on.
     */
    public final int type;

    public AlarmHostEvent(int type) {
        this.type = type;
    }
}
