package androidx.coordinatorlayout;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int coordinatorLayoutStyle = 2130969051;
      public static final int keylines = 2130969389;
      public static final int layout_anchor = 2130969407;
      public static final int layout_anchorGravity = 2130969408;
      public static final int layout_behavior = 2130969409;
      public static final int layout_dodgeInsetEdges = 2130969461;
      public static final int layout_insetEdge = 2130969474;
      public static final int layout_keyline = 2130969475;
      public static final int statusBarBackground = 2130970082;

      private attr() {
      }
   }

   public static final class id {
      public static final int bottom = 2131362215;
      public static final int end = 2131362624;
      public static final int left = 2131363202;
      public static final int none = 2131363543;
      public static final int right = 2131363832;
      public static final int start = 2131364049;
      public static final int top = 2131365216;

      private id() {
      }
   }

   public static final class style {
      public static final int Widget_Support_CoordinatorLayout = 2132084143;

      private style() {
      }
   }

   public static final class styleable {
      public static final int[] CoordinatorLayout = new int[]{2130969389, 2130970082};
      public static final int[] CoordinatorLayout_Layout = new int[]{16842931, 2130969407, 2130969408, 2130969409, 2130969461, 2130969474, 2130969475};
      public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
      public static final int CoordinatorLayout_Layout_layout_anchor = 1;
      public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
      public static final int CoordinatorLayout_Layout_layout_behavior = 3;
      public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
      public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
      public static final int CoordinatorLayout_Layout_layout_keyline = 6;
      public static final int CoordinatorLayout_keylines = 0;
      public static final int CoordinatorLayout_statusBarBackground = 1;

      private styleable() {
      }
   }
}
