package androidx.cardview;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int cardBackgroundColor = 2130968767;
      public static final int cardCornerRadius = 2130968768;
      public static final int cardElevation = 2130968769;
      public static final int cardMaxElevation = 2130968771;
      public static final int cardPreventCornerOverlap = 2130968772;
      public static final int cardUseCompatPadding = 2130968773;
      public static final int cardViewStyle = 2130968774;
      public static final int contentPadding = 2130969040;
      public static final int contentPaddingBottom = 2130969041;
      public static final int contentPaddingLeft = 2130969043;
      public static final int contentPaddingRight = 2130969044;
      public static final int contentPaddingTop = 2130969046;

      private attr() {
      }
   }

   public static final class color {
      public static final int cardview_dark_background = 2131099810;
      public static final int cardview_light_background = 2131099811;
      public static final int cardview_shadow_end_color = 2131099812;
      public static final int cardview_shadow_start_color = 2131099813;

      private color() {
      }
   }

   public static final class dimen {
      public static final int cardview_compat_inset_shadow = 2131165275;
      public static final int cardview_default_elevation = 2131165276;
      public static final int cardview_default_radius = 2131165277;

      private dimen() {
      }
   }

   public static final class style {
      public static final int Base_CardView = 2132082715;
      public static final int CardView = 2132083003;
      public static final int CardView_Dark = 2132083004;
      public static final int CardView_Light = 2132083005;

      private style() {
      }
   }

   public static final class styleable {
      public static final int[] CardView = new int[]{16843071, 16843072, 2130968767, 2130968768, 2130968769, 2130968771, 2130968772, 2130968773, 2130969040, 2130969041, 2130969043, 2130969044, 2130969046};
      public static final int CardView_android_minHeight = 1;
      public static final int CardView_android_minWidth = 0;
      public static final int CardView_cardBackgroundColor = 2;
      public static final int CardView_cardCornerRadius = 3;
      public static final int CardView_cardElevation = 4;
      public static final int CardView_cardMaxElevation = 5;
      public static final int CardView_cardPreventCornerOverlap = 6;
      public static final int CardView_cardUseCompatPadding = 7;
      public static final int CardView_contentPadding = 8;
      public static final int CardView_contentPaddingBottom = 9;
      public static final int CardView_contentPaddingLeft = 10;
      public static final int CardView_contentPaddingRight = 11;
      public static final int CardView_contentPaddingTop = 12;

      private styleable() {
      }
   }
}
