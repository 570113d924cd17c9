package android.support.a;

public final class R {
    /**
     * Each index constant is a position in the FontFamily or FontFamilyFont array below. If an
     * index or its array changes, the other must change with it, or lookups by index will read the
     * wrong attribute.
     */
    public static final class styleable {
        public static final int FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontWeight;
        public static final int FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;

        static {
            // The three android_ indexes are not in name order. Index 1 (fontWeight) reads
            // 16844083 and index 2 (fontStyle) reads 16844095, because the array holds its values
            // in ascending order.
            FontFamilyFont_android_font = 0;
            FontFamilyFont_android_fontStyle = 2;
            FontFamilyFont_android_fontWeight = 1;
            FontFamilyFont_font = 3;
            FontFamilyFont_fontStyle = 4;
            FontFamilyFont_fontWeight = 5;
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            // Both arrays have six entries in ascending order, matching indexes 0 to 5.
            FontFamily = new int[]{2130837646, 2130837647, 2130837648, 2130837649, 2130837650, 2130837651};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130837644, 2130837652, 2130837653};
        }
    }

    public static final class id {
        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int async = 2131165223;
        public static final int blocking = 2131165226;
        public static final int chronometer = 2131165237;
        public static final int forever = 2131165263;
        public static final int icon = 2131165267;
        public static final int icon_group = 2131165268;
        public static final int info = 2131165273;
        public static final int italic = 2131165275;
        public static final int line1 = 2131165278;
        public static final int line3 = 2131165279;
        public static final int normal = 2131165292;
        public static final int notification_background = 2131165293;
        public static final int notification_main_column = 2131165294;
        public static final int notification_main_column_container = 2131165295;
        public static final int right_icon = 2131165305;
        public static final int right_side = 2131165306;
        public static final int tag_transition_group;
        public static final int text = 2131165340;
        public static final int text2 = 2131165341;
        public static final int time = 2131165348;
        public static final int title = 2131165349;

        static {
            // Because this field is assigned here rather than where it is declared, it is not a
            // compile-time constant. Users read it at run time, while the other ids are copied
            // into the calling code when that code is compiled.
            tag_transition_group = 2131165339;
        }
    }
}
