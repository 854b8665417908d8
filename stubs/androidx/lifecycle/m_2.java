// Stand-in for AndroidX Lifecycle: Lifecycle.Event (obfuscated m_2).
package androidx.lifecycle;

public enum m_2 {
    /**
     * Lacks AndroidX's ON_ANY, whose target state throws there.
     */
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY;

    /** The state the owner is in right after this event. */
    public n getTargetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return n.CREATED;
            case ON_START:
            case ON_PAUSE:
                return n.STARTED;
            case ON_RESUME:
                return n.RESUMED;
            default:
                return n.DESTROYED;
        }
    }
}
