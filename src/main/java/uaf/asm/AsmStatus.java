/*
 * Defines the ASM-level status codes, each with a user-facing message, and translates
 * UafCommandStatus results into them. fromStatus tests the command status against a fixed set of
 * command constants in turn and returns the paired ASM constant. Several constants carry an empty
 * message, so callers cannot count on non-empty text.
 */
package uaf.asm;

import internal.UafCommandStatus;

/**
 * UAFAsm Status
 * 
 */
public enum AsmStatus {
	UAF_ASM_STATUS_OK("成功"),
	UAF_ASM_STATUS_ERROR("失敗"),
	UAF_ASM_STATUS_ACCESS_DENIED("拒絕訪問"),
	UAF_ASM_STATUS_PRECONDITION_FAILED("使用者前置條件失敗"),
	UAF_ASM_STATUS_USER_CANCELLED("使用者取消"),
	UAF_ASM_STATUS_USER_BIOMETRY_TEMP_LOCKOUT("使用者暫時無法使用生物辨識, 稍後再試"),
	UAF_ASM_STATUS_USER_PATTERN_LOCK_TEMP_LOCKOUT("使用者暫時無法使用圖形辨識,請稍後再試"),
	UAF_ASM_STATUS_PATTERN_LOCK_INVALID_POLICY("無效的圖形辨識鎖定POLICY"),
	UAF_ASM_STATUS_PATTERN_LOCK_ATTEMPT_FAIL("已達最大連續錯誤次數，請稍後再試"),
	UAF_ASM_STATUS_USER_BIOMETRY_TIMEOUT("生物辨識逾時, 稍後再試"),
	UAF_ASM_STATUS_KEY_DISAPPEARED_PERMANENTLY("使用者於註冊指紋驗證後在系統新增指紋, 清除使用者註冊資料"),
	UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED(""),
	UAF_ASM_STATUS_USER_NOT_RESPONSIVE(""),
	UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES("無有效認證資源"),
	UAF_ASM_STATUS_USER_LOCKOUT("使用者被鎖定"),
	UAF_ASM_STATUS_USER_NOT_ENROLLED(""),
	UAF_ASM_STATUS_PATTERN_LOCK_FAILED_TO_SYNC_NTP("無法取得網路時間,請稍後再試"),
	;

	/**
	 * Public and non-final, and there is one per constant shared by every caller; fromStatus
	 * rewrites it for the pattern-lock temporary lockout case.
	 */
	public String message;
	

	private AsmStatus(String message) {
		this.message = message;
	}

	/**
	 * Maps a UAF command status to the matching ASM status; unmapped values yield UAF_ASM_STATUS_ERROR.
	 */
	public static AsmStatus fromStatus(UafCommandStatus cmdStatus) {
		// Each check calls equals on the known constant rather than on cmdStatus, and every branch
		// matches a distinct value, so the order of the branches does not change the result.
		if (UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED.equals(cmdStatus)) {
			return AsmStatus.UAF_ASM_STATUS_USER_CANCELLED;
		} else if(UafCommandStatus.UAF_CMD_STATUS_ACCESS_DENIED.equals(cmdStatus)) {
			return AsmStatus.UAF_ASM_STATUS_ACCESS_DENIED;
		} else if(UafCommandStatus.UAF_CMD_STATUS_USER_LOCKOUT.equals(cmdStatus)){
			return AsmStatus.UAF_ASM_STATUS_USER_LOCKOUT;
		} else if(UafCommandStatus.UAF_CMD_STATUS_PRECONDITION_FAILED.equals(cmdStatus)){
			return AsmStatus.UAF_ASM_STATUS_PRECONDITION_FAILED;
		} else if(UafCommandStatus.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY.equals(cmdStatus)){
			return AsmStatus.UAF_ASM_STATUS_KEY_DISAPPEARED_PERMANENTLY;
		} else if(UafCommandStatus.UAF_CMD_STATUS_USER_BIOMETRY_TEMP_LOCKOUT.equals(cmdStatus)){
			return AsmStatus.UAF_ASM_STATUS_USER_BIOMETRY_TEMP_LOCKOUT;
		} else if(UafCommandStatus.UAF_CMD_STATUS_PATTERN_LOCK_ATTEMPT_FAIL.equals(cmdStatus)){
			return AsmStatus.UAF_ASM_STATUS_PATTERN_LOCK_ATTEMPT_FAIL;
		} else if(UafCommandStatus.UAF_CMD_STATUS_PATTERN_LOCK_INVALID_POLICY.equals(cmdStatus)){
			return AsmStatus.UAF_ASM_STATUS_PATTERN_LOCK_INVALID_POLICY;
		} else if(UafCommandStatus.UAF_CMD_STATUS_USER_PATTERN_LOCK_TEMP_LOCKOUT.equals(cmdStatus)){
			AsmStatus asmStatus = AsmStatus.UAF_ASM_STATUS_USER_PATTERN_LOCK_TEMP_LOCKOUT;
			// Copies the command's message onto the shared constant, so every later read of this
			// constant's message sees the most recently copied text.
			asmStatus.message = cmdStatus.message;
			return asmStatus;
		} else if(UafCommandStatus.UAF_CMD_STATUS_TIMEOUT.equals(cmdStatus)){
			// A command timeout is reported as a biometry timeout, whatever kind of authenticator
			// was in use.
			return AsmStatus.UAF_ASM_STATUS_USER_BIOMETRY_TIMEOUT;
		}
		else if(UafCommandStatus.UAF_CMD_STATUS_PATTERN_LOCK_FAILED_TO_SYNC_NTP.equals(cmdStatus)){
			return AsmStatus.UAF_ASM_STATUS_PATTERN_LOCK_FAILED_TO_SYNC_NTP;
		}
		// Any command status that no branch above matches ends up here.
		return AsmStatus.UAF_ASM_STATUS_ERROR;
	}
}
