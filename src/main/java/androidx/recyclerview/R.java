package androidx.recyclerview;

/**
 * Auto-generated resource ID mappings from package com.app.manfire.
 * Provides access to recyclerview resources available in this package.
 *
 * <p>This class contains resource identifiers for:
 * <ul>
 *   <li>attr - Custom attributes for FastScroll and layout management</li>
 *   <li>dimen - Dimension resources for FastScroll UI and ItemTouchHelper</li>
 *   <li>id - Resource IDs for ItemTouchHelper elevations</li>
 *   <li>styleable - Styleable attributes for RecyclerView configuration</li>
 * </ul>
 */
public final class R {
    private R() {
        // Prevent instantiation
    }

    /**
     * Attribute IDs for customizing RecyclerView behavior and FastScroll appearance.
     */
    public static final class attr {
        private attr() {
            // Prevent instantiation
        }
        public static int fastScrollEnabled = 0x7f0401e9;
        public static int fastScrollHorizontalThumbDrawable = 0x7f0401ea;
        public static int fastScrollHorizontalTrackDrawable = 0x7f0401eb;
        public static int fastScrollVerticalThumbDrawable = 0x7f0401ec;
        public static int fastScrollVerticalTrackDrawable = 0x7f0401ed;
        public static int layoutManager = 0x7f040298;
        public static int recyclerViewStyle = 0x7f0403ce;
        public static int reverseLayout = 0x7f0403d7;
        public static int spanCount = 0x7f040422;
        public static int stackFromEnd = 0x7f040431;
    }

    /**
     * Dimension resource values for FastScroll and ItemTouchHelper components.
     */
    public static final class dimen {
        private dimen() {
            // Prevent instantiation
        }
        public static int fastscroll_default_thickness = 0x7f0700b6;
        public static int fastscroll_margin = 0x7f0700b7;
        public static int fastscroll_minimum_range = 0x7f0700b8;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700c0;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0700c1;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f0700c2;
    }

    /**
     * Resource IDs for elements in the package.
     */
    public static final class id {
        private id() {
            // Prevent instantiation
        }
        public static int item_touch_helper_previous_elevation = 0x7f0a0179;
    }

    /**
     * Styleable attribute IDs used for parsing XML attributes in RecyclerView.
     */
    public static final class styleable {
        private styleable() {
            // Prevent instantiation
        }

        /**
         * RecyclerView styleable attribute indices.
         * These constants define the index positions for each configurable attribute
         * in the RecyclerView array.
         */
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        /**
         * Attribute mapping array for the RecyclerView styleable.
         * This array contains resource IDs for all configurable RecyclerView attributes,
         * including both standard Android attributes and custom attributes.
         */
        public static int[] RecyclerView = new int[] {
                0x10100c4, 0x10100eb, 0x10100f1,
                0x7f0401e9, 0x7f0401ea, 0x7f0401eb,
                0x7f0401ec, 0x7f0401ed, 0x7f040298,
                0x7f0403d7, 0x7f040422, 0x7f040431
        };
    }
}
