package app.core.random.model;

/**
 * One floating bubble of the home page: its kind (type, subType), whether it is shown (state)
 * or already taken (status), and its gold, points (value) or H5 slot (position).
 */
public class RandomDataBean {
    public int type;
    public int subType;
    public Integer state;
    public int status;
    public int gold;
    public int value;
    public int position;
}
