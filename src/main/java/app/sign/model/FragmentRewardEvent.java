package app.sign.model;

/**
 * Posted when a reward grants phone pieces; count is how many were gained.
 */
public class FragmentRewardEvent {
    public int count;

    public FragmentRewardEvent(int count) {
        this.count = count;
    }
}
