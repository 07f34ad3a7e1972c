package flc.ast;

/**
 * Binding variable ids. The bindings use the numbers directly; the names are inferred from what
 * each id carries (the row object of the Item* layouts is "item", whatever its field is called).
 */
public class BR {
    public static final int _all = 0;
    /** View.OnClickListener of ActivitySelect, Fragment2, FragmentMovingCamera, FragmentVideoToGif. */
    public static final int clickListener = 1;
    /** Pick-order label ("1", "2", …) of ItemSelectPicture / ItemSelectVideo; accepted but not shown. */
    public static final int index = 2;
    /** Row object: MyCutBean, File, ShotFilter or VipBean. */
    public static final int item = 3;
    /** SelectMediaEntity of ItemSelectPicture, ItemSelectVideo, ItemSelectBottom. */
    public static final int media = 5;
}
