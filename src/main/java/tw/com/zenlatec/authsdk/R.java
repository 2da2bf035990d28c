package tw.com.zenlatec.authsdk;

public final class R
{
	private R()
	{

	}

	public static final class attr
	{
		private attr()
		{

		}

		public static final int DOT_COLOR = 0x7f040000;
		public static final int DOT_WRONG_COLOR = 0x7f040001;
		public static final int LINE_COLOR = 0x7f040002;
		public static final int LINE_WRONG_COLOR = 0x7f040003;
	}

	public static final class color
	{
		private color()
		{

		}

		public static final int black = 0x7f060025;
		public static final int colorAccent = 0x7f060039;
		public static final int colorPink = 0x7f06003a;
		public static final int colorPrimary = 0x7f06003b;
		public static final int colorPrimaryDark = 0x7f06003c;
		public static final int colorRed = 0x7f06003d;
		public static final int hint_color = 0x7f0600f4;
		public static final int success_color = 0x7f060453;
		public static final int warning_color = 0x7f06045d;
		public static final int zenlatecBackground = 0x7f06045e;
		public static final int zenlatecBlue = 0x7f06045f;
		public static final int zenlatec_fido_pattern_auth_error_snackbar_action_title = 0x7f060461;
		public static final int zenlatec_fido_pattern_auth_error_snackbar_background = 0x7f060462;
		public static final int zenlatec_fido_pattern_auth_error_text = 0x7f060463;
		public static final int zenlatec_fido_pattern_auth_footer_background = 0x7f060464;
		public static final int zenlatec_fido_pattern_auth_footer_button_text = 0x7f060465;
		public static final int zenlatec_fido_pattern_auth_header_background = 0x7f060466;
		public static final int zenlatec_fido_pattern_auth_header_title = 0x7f060467;
		public static final int zenlatec_fido_pattern_auth_info_text = 0x7f060468;
		public static final int zenlatec_fido_pattern_auth_pattern_background = 0x7f060469;
		public static final int zenlatec_fido_pattern_auth_pattern_dots = 0x7f06046a;
		public static final int zenlatec_fido_pattern_auth_pattern_dots_invalid = 0x7f06046b;
		public static final int zenlatec_fido_pattern_auth_pattern_line = 0x7f06046c;
		public static final int zenlatec_fido_pattern_auth_pattern_line_invalid = 0x7f06046d;
		public static final int zenlatec_fido_pattern_reg_error_snackbar_action_title = 0x7f06046e;
		public static final int zenlatec_fido_pattern_reg_error_snackbar_background = 0x7f06046f;
		public static final int zenlatec_fido_pattern_reg_error_text = 0x7f060470;
		public static final int zenlatec_fido_pattern_reg_footer_background = 0x7f060471;
		public static final int zenlatec_fido_pattern_reg_footer_button_text = 0x7f060472;
		public static final int zenlatec_fido_pattern_reg_header_background = 0x7f060473;
		public static final int zenlatec_fido_pattern_reg_header_title = 0x7f060474;
		public static final int zenlatec_fido_pattern_reg_info_text = 0x7f060475;
		public static final int zenlatec_fido_pattern_reg_pattern_background = 0x7f060476;
		public static final int zenlatec_fido_pattern_reg_pattern_dots = 0x7f060477;
		public static final int zenlatec_fido_pattern_reg_pattern_dots_invalid = 0x7f060478;
		public static final int zenlatec_fido_pattern_reg_pattern_line = 0x7f060479;
		public static final int zenlatec_fido_pattern_reg_pattern_line_invalid = 0x7f06047a;
		public static final int zenlatec_fido_tx_auth_background = 0x7f06047b;
		public static final int zenlatec_fido_tx_auth_cancel_button_text = 0x7f06047c;
		public static final int zenlatec_fido_tx_auth_confirm_button_text = 0x7f06047d;
		public static final int zenlatec_fido_navigation_bar_color = 0x7f060460;
	}

	public static final class id
	{
		private id()
		{

		}

		public static final int barcode_payment_title = 0x7f0a00a3;
		public static final int cancelBtnTxDialog = 0x7f0a0106;
		public static final int cancelButton = 0x7f0a0107;
		public static final int fingerprint_webview = 0x7f0a01e1;
		public static final int footer = 0x7f0a01eb;
		public static final int header = 0x7f0a0235;
		public static final int nextBtnTxDialog = 0x7f0a040e;
		public static final int pattern = 0x7f0a0442;
		public static final int patternResult = 0x7f0a0443;
		public static final int patternTitle = 0x7f0a0444;
		public static final int pattern_area = 0x7f0a0445;
		public static final int patternlock_dialog_text_area = 0x7f0a0446;
		public static final int patternlock_dialog_title = 0x7f0a0447;
		public static final int root_view = 0x7f0a04d2;
		public static final int scroll_view = 0x7f0a04f9;
		public static final int submitButton = 0x7f0a0554;
	}

	public static final class layout
	{
		private layout()
		{

		}

		public static final int authsdk_authenticator_tx_dialog = 0x7f0d0036;
		public static final int authsdk_patternlock_dialog = 0x7f0d0037;
		public static final int authsdk_patternlock_view = 0x7f0d0038;
		public static final int authsdk_patternlock_view_auth = 0x7f0d0039;
	}

	public static final class raw
	{
		private raw()
		{

		}

		public static final int authsdk_pub = 0x7f130001;
	}

	public static final class string
	{
		private string()
		{

		}

		public static final int app_name = 0x7f140c04;
		public static final int zenlatec_fido_allow_appid_list = 0x7f140d41;
		public static final int zenlatec_fido_bio_cancel = 0x7f140d42;
		public static final int zenlatec_fido_bio_title = 0x7f140d43;
		public static final int zenlatec_fido_biometric_active = 0x7f140d44;
		public static final int zenlatec_fido_biometric_security_level = 0x7f140d45;
		public static final int zenlatec_fido_biometric_tier = 0x7f140d46;
		public static final int zenlatec_fido_check_pattern_reused = 0x7f140d47;
		public static final int zenlatec_fido_current_key_signed_legacy_signature = 0x7f140d48;
		public static final int zenlatec_fido_legacy_signature = 0x7f140d49;
		public static final int zenlatec_fido_ntp_server = 0x7f140d4a;
		public static final int zenlatec_fido_pattern_auth_attempt_failed = 0x7f140d4b;
		public static final int zenlatec_fido_pattern_auth_error_snackbar_action_title = 0x7f140d4c;
		public static final int zenlatec_fido_pattern_auth_footer_button_cancel = 0x7f140d4d;
		public static final int zenlatec_fido_pattern_auth_header_title = 0x7f140d4e;
		public static final int zenlatec_fido_pattern_auth_info_error = 0x7f140d4f;
		public static final int zenlatec_fido_pattern_auth_lock_out = 0x7f140d50;
		public static final int zenlatec_fido_pattern_auth_temp_lock = 0x7f140d51;
		public static final int zenlatec_fido_pattern_auth_time_use_ntp = 0x7f140d52;
		public static final int zenlatec_fido_pattern_auth_title = 0x7f140d53;
		public static final int zenlatec_fido_pattern_lock_active = 0x7f140d54;
		public static final int zenlatec_fido_pattern_lock_error_attempt_accumulate = 0x7f140d55;
		public static final int zenlatec_fido_pattern_lock_view_style = 0x7f140d56;
		public static final int zenlatec_fido_pattern_lockout_policy = 0x7f140d57;
		public static final int zenlatec_fido_pattern_reg_error_snackbar_action_title = 0x7f140d58;
		public static final int zenlatec_fido_pattern_reg_footer_button_cancel = 0x7f140d59;
		public static final int zenlatec_fido_pattern_reg_footer_button_next = 0x7f140d5a;
		public static final int zenlatec_fido_pattern_reg_header_title = 0x7f140d5b;
		public static final int zenlatec_fido_pattern_reg_info = 0x7f140d5c;
		public static final int zenlatec_fido_pattern_reg_info_confirm = 0x7f140d5d;
		public static final int zenlatec_fido_pattern_reg_info_confirm_error = 0x7f140d5e;
		public static final int zenlatec_fido_pattern_reg_info_error = 0x7f140d5f;
		public static final int zenlatec_fido_pattern_reg_reused_error = 0x7f140d60;
		public static final int zenlatec_fido_pattern_reg_title = 0x7f140d61;
		public static final int zenlatec_fido_pattern_result_text_success = 0x7f140d62;
		public static final int zenlatec_fido_pattern_support_dynamic_type = 0x7f140d63;
		public static final int zenlatec_fido_touch_id_auth = 0x7f140d64;
		public static final int zenlatec_fido_touch_id_reg = 0x7f140d65;
		public static final int zenlatec_fido_tx_auth_footer_button_cancel = 0x7f140d66;
		public static final int zenlatec_fido_tx_auth_footer_button_confirm = 0x7f140d67;
	}

	public static final class style
	{
		private style()
		{

		}

		public static final int AppTheme = 0x7f15000e;
		public static final int Theme_Transparent = 0x7f150310;
		public static final int ZenlatecFidoPatternAuthTheme = 0x7f15038c;
		public static final int ZenlatecFidoPatternRegTheme = 0x7f15038d;
	}

	public static final class styleable
	{
		private styleable()
		{

		}

		public static final int[] MaterialLockView = new int[]{0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003};
		public static final int MaterialLockView_DOT_COLOR = 0x0000_0000;
		public static final int MaterialLockView_DOT_WRONG_COLOR = 0x0000_0001;
		public static final int MaterialLockView_LINE_COLOR = 0x0000_0002;
		public static final int MaterialLockView_LINE_WRONG_COLOR = 0x0000_0003;
	}
}
