package com.melvalin.activities;

public final class R {
    public static final class attr {
        public static final int mode=0x7f010000;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
        public static final int behindOffset=0x7f010003;
        public static final int behindWidth=0x7f010004;
        public static final int behindScrollScale=0x7f010005;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int fadeEnabled=0x7f01000a;
        public static final int fadeDegree=0x7f01000b;
        public static final int selectorEnabled=0x7f01000c;
        public static final int selectorDrawable=0x7f01000d;
     }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050006;
        public static final int list_padding=0x7f050001;
        public static final int player_height=0x7f050004;
        public static final int player_width=0x7f050003;
        public static final int shadow_width=0x7f050002;
        public static final int slidingmenu_offset=0x7f050000;
        public static final int sublayout_height=0x7f050005;
     }
    public static final class drawable {
        public static final int add_dummy_player=0x7f020000;
        public static final int button_shadow_bg=0x7f020001;
        public static final int close=0x7f020002;
        public static final int down_arrow=0x7f020003;
        public static final int dummy_img=0x7f020004;
        public static final int home_btn_style=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int menu=0x7f020007;
        public static final int menu_background=0x7f020008;
        public static final int no_flag=0x7f020009;
        public static final int player_no_background=0x7f02000a;
        public static final int players=0x7f02000b;
        public static final int plus=0x7f02000c;
        public static final int popup=0x7f02000d;
        public static final int red_flag=0x7f02000e;
        public static final int replace=0x7f02000f;
        public static final int right_arrow=0x7f020010;
        public static final int schedule=0x7f020011;
        public static final int settings=0x7f020012;
        public static final int tactic_bak=0x7f020013;
        public static final int tactis=0x7f020014;
        public static final int trash=0x7f020015;
        public static final int yellow_flag=0x7f020016;
     }
    public static final class id {
        public static final int DOBedit=0x7f040009;
        public static final int Editext_remarks=0x7f040034;
        public static final int addButton=0x7f04004d;
        public static final int add_dummyplayer_img=0x7f04005c;
        public static final int add_red_card=0x7f040027;
        public static final int add_yellow=0x7f040026;
        public static final int age_textvw=0x7f040030;
        public static final int appIcon=0x7f04004b;
        public static final int buton_createTeam=0x7f040038;
        public static final int button_cancel=0x7f04003f;
        public static final int button_delete=0x7f04003e;
        public static final int button_save_formation=0x7f04003b;
        public static final int button_setasdefault=0x7f04003d;
        public static final int calendarView=0x7f04003c;
        public static final int checkbox_selection=0x7f040039;
        public static final int delete_button=0x7f040035;
        public static final int dynamic_layout=0x7f04001c;
        public static final int edit_button=0x7f040036;
        public static final int edtxt_formation_name=0x7f04003a;
        public static final int fieldText=0x7f04002d;
        public static final int flag_indicator=0x7f04002e;
        public static final int footSpinner=0x7f040011;
        public static final int formation_3_4_3=0x7f04001a;
        public static final int formation_3_5_2=0x7f04001b;
        public static final int formation_4_3_3=0x7f040017;
        public static final int formation_4_4_2=0x7f040016;
        public static final int formation_4_5_1=0x7f040018;
        public static final int formation_5_3_2=0x7f040019;
        public static final int fragmentcontainer1=0x7f04004e;
        public static final int fullscreen=0x7f040003;
        public static final int heading_layout=0x7f04004a;
        public static final int heading_page=0x7f04004c;
        public static final int heightEdit=0x7f04000b;
        public static final int height_textvw=0x7f040031;
        public static final int image_arrow=0x7f04002f;
        public static final int item=0x7f040048;
        public static final int lay1=0x7f040047;
        public static final int layout_myteam=0x7f040042;
        public static final int layout_players=0x7f040041;
        public static final int layout_quit=0x7f040045;
        public static final int layout_schedule=0x7f040043;
        public static final int layout_settings=0x7f040044;
        public static final int layout_tactics=0x7f040040;
        public static final int left=0x7f040000;
        public static final int load_formation_btn=0x7f04005d;
        public static final int margin=0x7f040002;
        public static final int menu_add=0x7f04005f;
        public static final int menu_add_arrow=0x7f040060;
        public static final int menu_erase_arrow=0x7f040062;
        public static final int menu_frame=0x7f040023;
        public static final int menu_remove_arow=0x7f040061;
        public static final int nameEdit=0x7f040007;
        public static final int nameText=0x7f04002c;
        public static final int player1=0x7f040050;
        public static final int player10=0x7f040059;
        public static final int player11=0x7f04005a;
        public static final int player2=0x7f040051;
        public static final int player3=0x7f040052;
        public static final int player4=0x7f040053;
        public static final int player5=0x7f040054;
        public static final int player6=0x7f040055;
        public static final int player7=0x7f040056;
        public static final int player8=0x7f040057;
        public static final int player9=0x7f040058;
        public static final int playerNumber=0x7f04002b;
        public static final int playerNumberEdit=0x7f04000f;
        public static final int playersButton=0x7f04001e;
        public static final int playersList=0x7f040025;
        public static final int posSpinner=0x7f040013;
        public static final int preffered_textvw=0x7f040033;
        public static final int quitButton=0x7f040022;
        public static final int rel=0x7f04002a;
        public static final int remarks=0x7f040014;
        public static final int remove_flag=0x7f040028;
        public static final int replace_player=0x7f040029;
        public static final int right=0x7f040001;
        public static final int save_button=0x7f040037;
        public static final int save_formation_btn=0x7f04005e;
        public static final int scheduleButton=0x7f040020;
        public static final int selected_view=0x7f040004;
        public static final int settingsButton=0x7f040021;
        public static final int slidingmenumain=0x7f040046;
        public static final int static_layout=0x7f040049;
        public static final int submitButton=0x7f040015;
        public static final int tableLayout1=0x7f040005;
        public static final int tableRow1=0x7f040006;
        public static final int tableRow2=0x7f040008;
        public static final int tableRow3=0x7f04000a;
        public static final int tableRow4=0x7f04000c;
        public static final int tableRow5=0x7f04000e;
        public static final int tableRow6=0x7f040010;
        public static final int tableRow7=0x7f040012;
        public static final int tacticsButton=0x7f04001d;
        public static final int tactics_layout=0x7f04004f;
        public static final int teamButton=0x7f04001f;
        public static final int trash_img=0x7f04005b;
        public static final int tv_noplayers=0x7f040024;
        public static final int weightEdit=0x7f04000d;
        public static final int weight_textvw=0x7f040032;
    }
    public static final class integer {
        public static final int num_cols=0x7f060000;
    }
    public static final class layout {
        public static final int add_new_user=0x7f030000;
        public static final int formation_select_layout=0x7f030001;
        public static final int home_screen=0x7f030002;
        public static final int menu_frame=0x7f030003;
        public static final int myteam=0x7f030004;
        public static final int myteam_popup=0x7f030005;
        public static final int myteam_row=0x7f030006;
        public static final int palyer_details=0x7f030007;
        public static final int players=0x7f030008;
        public static final int players_row=0x7f030009;
        public static final int saveformation_name_dialog=0x7f03000a;
        public static final int schedule=0x7f03000b;
        public static final int setting_popup_dyanamic=0x7f03000c;
        public static final int settings=0x7f03000d;
        public static final int settings_popup_default=0x7f03000e;
        public static final int slide_menu=0x7f03000f;
        public static final int slidingmenumain=0x7f030010;
        public static final int spinneradapter=0x7f030011;
        public static final int static_frame=0x7f030012;
        public static final int tactics_3_4_3=0x7f030013;
        public static final int tactics_3_5_2=0x7f030014;
        public static final int tactics_4_3_3=0x7f030015;
        public static final int tactics_4_4_2=0x7f030016;
        public static final int tactics_4_5_1=0x7f030017;
        public static final int tactics_5_3_2=0x7f030018;
        public static final int tactics_default=0x7f030019;
     }
    public static final class menu {
        public static final int menu=0x7f090000;
        public static final int menu_tactics=0x7f090001;
     }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int add_players=0x7f07001d;
        public static final int app_name=0x7f070000;
        public static final int attackmid=0x7f07001a;
        public static final int centralback=0x7f070016;
        public static final int centralmid=0x7f070019;
        public static final int choose=0x7f070010;
        public static final int dob=0x7f070009;
        public static final int foot=0x7f07000d;
        public static final int goal=0x7f070013;
        public static final int height=0x7f07000a;
        public static final int left=0x7f070011;
        public static final int leftback=0x7f070014;
        public static final int leftwing=0x7f070018;
        public static final int name=0x7f070008;
        public static final int player_no=0x7f07000c;
        public static final int players=0x7f070003;
        public static final int position=0x7f07000e;
        public static final int quit=0x7f070007;
        public static final int remarks=0x7f07001c;
        public static final int right=0x7f070012;
        public static final int rightback=0x7f070015;
        public static final int rightwing=0x7f070017;
        public static final int schedule=0x7f070006;
        public static final int settings=0x7f070005;
        public static final int striker=0x7f07001b;
        public static final int submit=0x7f07000f;
        public static final int tactics=0x7f070002;
        public static final int team=0x7f070004;
        public static final int weight=0x7f07000b;
     }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
     }
    public static final class styleable {
        public static final int[] SlidingMenu = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
     };
}
