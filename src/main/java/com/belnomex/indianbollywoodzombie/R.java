package com.belnomex.indianbollywoodzombie;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int bg_striped=0x7f020001;
        public static final int bg_striped_img=0x7f020002;
        public static final int bg_striped_split=0x7f020003;
        public static final int bg_striped_split_img=0x7f020004;
        public static final int border=0x7f020005;
        public static final int d0=0x7f020006;
        public static final int d1=0x7f020007;
        public static final int d2=0x7f020008;
        public static final int d3=0x7f020009;
        public static final int f0=0x7f02000a;
        public static final int f1=0x7f02000b;
        public static final int f2=0x7f02000c;
        public static final int f3=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int ic_title_share_default=0x7f02000f;
        public static final int s0=0x7f020010;
        public static final int s1=0x7f020011;
        public static final int s2=0x7f020012;
        public static final int s3=0x7f020013;
    }
    public static final class id {
        public static final int gridview=0x7f080000;
        public static final int menu_item_share_action_provider_action_bar=0x7f080004;
        public static final int opt1=0x7f080003;
        public static final int picture=0x7f080001;
        public static final int text=0x7f080002;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int grid_item=0x7f030001;
        public static final int squareimageview=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int about_popup=0x7f050006;
        public static final int about_text=0x7f050007;
        public static final int action_items_content=0x7f05000a;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int menu_save=0x7f050002;
        public static final int metatag=0x7f050005;
        public static final int opt1=0x7f050003;
        public static final int opt2=0x7f050004;
        public static final int share_text=0x7f050009;
        public static final int share_title=0x7f050008;
        public static final int sunny_leone_1=0x7f05000b;
        public static final int sunny_leone_2=0x7f05000c;
        public static final int sunny_leone_3=0x7f05000d;
        public static final int sunny_leone_4=0x7f05000e;
        public static final int sunny_leone_5=0x7f05000f;
        public static final int sunny_leone_6=0x7f050010;
        public static final int sunny_leone_7=0x7f050011;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
