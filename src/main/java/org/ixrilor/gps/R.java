package org.ixrilor.gps;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int action_button=0x7f020000;
        public static final int action_checkbox=0x7f020001;
        public static final int b_action_bar=0x7f02000b;
        public static final int b_action_bar_64=0x7f02000c;
        public static final int btn_bg_normal=0x7f020010;
        public static final int btn_bg_pressed=0x7f020011;
        public static final int btn_bg_selected=0x7f020012;
        public static final int btn_zoom_in=0x7f020013;
        public static final int btn_zoom_in_disabled=0x7f020014;
        public static final int btn_zoom_in_pressed=0x7f020015;
        public static final int btn_zoom_out=0x7f020016;
        public static final int btn_zoom_out_disabled=0x7f020017;
        public static final int btn_zoom_out_pressed=0x7f020018;
        public static final int zoom_in_button=0x7f020076;
        public static final int zoom_out_button=0x7f020077;
        public static final int banner=0x7f02000e;
        public static final int icon=0x7f020061;
        public static final int ic_brush=0x7f02004c;
        public static final int ic_brush_blur=0x7f02004d;
        public static final int ic_brush_dog=0x7f02004e;
        public static final int ic_brush_emboss=0x7f02004f;
        public static final int ic_brush_foot=0x7f020050;
        public static final int ic_brush_neon=0x7f020051;
        public static final int ic_brush_normal=0x7f020052;
        public static final int ic_brush_shape=0x7f020053;
        public static final int ic_brush_shoe=0x7f020054;
        public static final int ic_circle=0x7f020055;
        public static final int ic_current_position=0x7f020056;
        public static final int ic_delete=0x7f020057;
        public static final int ic_fill_color=0x7f020058;
        public static final int ic_footprint=0x7f020059;
        public static final int ic_line=0x7f02005a;
        public static final int ic_marker=0x7f02005b;
        public static final int ic_palette=0x7f02005c;
        public static final int ic_rectangle=0x7f02005d;
        public static final int ic_redo=0x7f02005e;
        public static final int ic_undo=0x7f02005f;
        public static final int ic_wizard=0x7f020060;
        public static final int fish_2=0x7f02003c;
        public static final int fish_3=0x7f02003d;
        public static final int fish_4=0x7f02003e;
        public static final int tree_1=0x7f020074;
        public static final int tree_2=0x7f020075;
        public static final int snowman_1=0x7f02006e;
        public static final int snowman_2=0x7f02006f;
        public static final int snowman_3=0x7f020070;
        public static final int snowman_4=0x7f020071;
        public static final int animal_2=0x7f020004;
        public static final int animal_3=0x7f020005;
        public static final int animal_5=0x7f020006;
        public static final int animal_6=0x7f020007;
        public static final int animal_7=0x7f020008;
        public static final int animal_8=0x7f020009;
        public static final int animal_9=0x7f02000a;
        public static final int animal_10=0x7f020002;
        public static final int animal_17=0x7f020003;

        public static final int ballon_1=0x7f02000d;
        public static final int bird_1=0x7f02000f;

        public static final int bug_1=0x7f020019;
        public static final int bug_2=0x7f02001a;
        public static final int butterfly_1=0x7f020021;
        public static final int butterfly_2=0x7f020022;

        public static final int building_1=0x7f02001b;
        public static final int building_2=0x7f02001c;
        public static final int building_3=0x7f02001d;
        public static final int building_4=0x7f02001e;
        public static final int building_5=0x7f02001f;
        public static final int building_6=0x7f020020;


        public static final int cake_2=0x7f020024;
        public static final int cake_3=0x7f020025;
        public static final int cake_9=0x7f020027;
        public static final int cake_12=0x7f020023;
        public static final int cake_8=0x7f020026;
        public static final int candle_2=0x7f020028;
        public static final int candle_3=0x7f020029;

        public static final int christmas_1=0x7f02002a;
        public static final int christmas_2=0x7f02002e;
        public static final int christmas_3=0x7f02002f;
        public static final int christmas_4=0x7f020030;
        public static final int christmas_6=0x7f020031;
        public static final int christmas_7=0x7f020032;
        public static final int christmas_8=0x7f020033;
        public static final int christmas_10=0x7f02002b;
        public static final int christmas_12=0x7f02002c;
        public static final int christmas_13=0x7f02002d;

        public static final int start_2=0x7f020072;
        public static final int snow_3=0x7f02006d;
        public static final int sun_1=0x7f020073;

        public static final int olympic_1=0x7f02006a;
        public static final int olympic_3=0x7f02006c;
        public static final int olympic_2=0x7f02006b;

        public static final int emotion_6=0x7f020039;
        public static final int emotion_9=0x7f02003b;
        public static final int emotion_8=0x7f02003a;
        public static final int emotion_12=0x7f020036;
        public static final int emotion_11=0x7f020035;
        public static final int emotion_10=0x7f020034;
        public static final int emotion_16=0x7f020038;
        public static final int emotion_14=0x7f020037;

        public static final int flower_1=0x7f02003f;
        public static final int flower_2=0x7f020040;
        public static final int flower_3=0x7f020041;
        public static final int flower_4=0x7f020042;

        public static final int foot_1=0x7f020043;
        public static final int fruit_1=0x7f020044;

        public static final int halloween_3=0x7f020045;
        public static final int halloween_4=0x7f020046;

        public static final int heart_1=0x7f020047;
        public static final int heart_2=0x7f020048;
        public static final int heart_6=0x7f020049;
        public static final int heart_7=0x7f02004a;
        public static final int heart_9=0x7f02004b;

        public static final int object_1=0x7f020062;
        public static final int object_2=0x7f020063;
        public static final int object_3=0x7f020064;
        public static final int object_4=0x7f020065;
        public static final int object_5=0x7f020066;
        public static final int object_6=0x7f020067;
        public static final int object_7=0x7f020068;
        public static final int object_9=0x7f020069;

        public static final int zsnes_1=0x7f020078;
    }
    public static final class id {
        public static final int color_paanel_view=0x7f050000;
        public static final int brush_icon=0x7f050004;
        public static final int paint_tool=0x7f050005;
        public static final int paint_tool_how_to=0x7f050006;
        public static final int marker_icon=0x7f050007;
        public static final int paint_marker=0x7f050008;
        public static final int paint_marker_how_to=0x7f050009;
        public static final int color_icon=0x7f05000a;
        public static final int paint_color=0x7f05000b;
        public static final int paint_color_how_to=0x7f05000c;
        public static final int paint_setting_icon=0x7f05000d;
        public static final int paint_setting=0x7f05000e;
        public static final int main_layout=0x7f05000f;
        public static final int mapview=0x7f050010;
        public static final int action_menu=0x7f050011;
        public static final int b_brush=0x7f050012;
        public static final int b_palette=0x7f050013;
        public static final int b_wizard=0x7f050014;
        public static final int b_marker=0x7f050015;
        public static final int b_undo=0x7f050016;
        public static final int b_redo=0x7f050017;
        public static final int b_delete=0x7f050018;
        public static final int group_1=0x7f050020;
        public static final int markers=0x7f050019;
        public static final int fill=0x7f05001a;
        public static final int size=0x7f05001c;
        public static final int opacity=0x7f05001e;
        public static final int paint_fill=0x7f05001b;
        public static final int paint_size=0x7f05001d;
        public static final int paint_opacity=0x7f05001f;

        public static final int group_2=0x7f050025;
        public static final int paint_normal=0x7f050021;
        public static final int paint_blur=0x7f050023;
        public static final int paint_emboss=0x7f050022;
        public static final int paint_neon=0x7f050024;
        public static final int paint_shape=0x7f050026;
        public static final int paint_foot=0x7f050027;
        public static final int paint_shoe=0x7f050028;
        public static final int paint_dog=0x7f050029;

        public static final int new_color_palette=0x7f050001;
        public static final int new_color_panel=0x7f050002;
        public static final int color_picker_view=0x7f050003;

        public static final int ImageView01=0x7f05002a;
        public static final int tool_icon=0x7f05002b;
        public static final int tool_name=0x7f05002c;
    }
    public static final class layout{
        public static final int color_picker=0x7f030000;
        public static final int gps_map_draw_help=0x7f030001;
        public static final int main_activity=0x7f030002;
        public static final int marker_selection=0x7f030003;
        public static final int paint_property=0x7f030004;
        public static final int quit=0x7f030005;
        public static final int tool_entry=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;

        public static final int menu_save=0x7f040002;
        public static final int menu_share=0x7f040003;
        public static final int menu_location=0x7f040004;
        public static final int menu_map=0x7f040005;
        public static final int menu_satellite=0x7f040006;
        public static final int menu_help=0x7f040007;
        public static final int t_color_selection=0x7f040008;
        public static final int t_marker_selection=0x7f040009;
        public static final int t_tool_selection=0x7f04000a;
        public static final int t_share_via=0x7f04000b;
        public static final int t_quit=0x7f04000c;
        public static final int brush_tool=0x7f04000d;
        public static final int line_tool=0x7f04000e;
        public static final int rectangle_tool=0x7f04000f;
        public static final int ellipse_tool=0x7f040010;
        public static final int t_paint_property=0x7f040011;
        public static final int paint_property_fill=0x7f040012;
        public static final int paint_property_size=0x7f040013;
        public static final int paint_property_opacity=0x7f040014;
        public static final int paint_type=0x7f040015;
        public static final int t_clear_confirm=0x7f040016;
        public static final int t_exit=0x7f040017;
        public static final int b_ok= 0x7f040018;
        public static final int b_yes=0x7f040019;
        public static final int b_no=0x7f04001a;
        public static final int b_cancel=0x7f04001b;
        public static final int b_quit=0x7f04001c;
        public static final int m_save_done=0x7f04001d;
        public static final int m_save_failed=0x7f04001e;
        public static final int m_share_failed=0x7f04001f;
        public static final int m_file_exist=0x7f040020;
        public static final int m_gps_not_ready=0x7f040021;
        public static final int m_gps_ready=0x7f040022;
        public static final int m_wait=0x7f040023;
        public static final int m_saving=0x7f040024;
        public static final int m_zoom_no_more=0x7f040025;
        public static final int t_gps_how_to=0x7f040026;

        public static final int gps_draw = 0x7f040027;
        public static final int gps_draw_about = 0x7f040028;

        public static final int gps_draw_paint = 0x7f04002a;
        public static final int gps_draw_how_to = 0x7f040029;
        public static final int gps_draw_paint_how_to = 0x7f04002b;
        public static final int gps_draw_marker=0x7f04002c;
        public static final int gps_draw_marker_how_to=0x7f04002d;
        public static final int gps_draw_color=0x7f04002e;
        public static final int gps_draw_color_how_to=0x7f04002f;
        public static final int gps_draw_paint_property=0x7f040030;
        public static final int gps_draw_paint_property_how_to=0x7f040031;
        public static final int gps_draw_contact=0x7f040032;
        public static final int gps_draw_contact_how_to=0x7f040033;
        public static final int gps_draw_thank=0x7f040034;
        public static final int gps_draw_email=0x7f040035;
        public static final int gps_map_draw=0x7f040036;
        public static final int gps_map_draw_about=0x7f040037;
        public static final int b_no_thank=0x7f040039;
        public static final int b_download=0x7f040038;

    }
}
