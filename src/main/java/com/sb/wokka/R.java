package com.sb.wokka;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f050002;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050000;
    }
    public static final class drawable {
        public static final int copy=0x7f020000;
        public static final int flokka=0x7f020001;
        public static final int ic_action_search=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int speech_bubble=0x7f020005;
        public static final int squarespeech=0x7f020006;
        public static final int transparent=0x7f020007;
    }
    public static final class id {
        public static final int menu_settings=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;
    }
    public static final class raw {
        public static final int bust1=0x7f040000;
        public static final int care=0x7f040001;
        public static final int jeans=0x7f040002;
        public static final int letdoit=0x7f040003;
        public static final int party=0x7f040004;
        public static final int pill=0x7f040005;
        public static final int squad=0x7f040006;
        public static final int uhh=0x7f040007;
        public static final int wakaflok=0x7f040008;
        public static final int wokkaflokka=0x7f040009;
        public static final int yeah=0x7f04000a;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int title_activity_main=0x7f060003;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
