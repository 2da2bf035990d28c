/*
 * Persists the app's session, company, employee and home-screen settings in the default
 * SharedPreferences, storing strings and booleans directly and structured values as JSON through
 * Gson. Each setter writes with apply(), so the write to disk is asynchronous while the in-memory
 * value is visible to getters at once. Construction runs four one-way migrations that copy values
 * from the old storage (SharedPreferencesHelper and AccountUtils) into the new keys and then
 * delete the old keys. The access-token helpers decode the JWT payload to get its expiry, and a
 * token that cannot be decoded triggers clearUserData.
 */
package com.bramelor.tube.data.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.bramelor.tube.R
import com.bramelor.tube.api.converter.defaultGson
import com.bramelor.tube.api.converter.ptGson
import com.bramelor.tube.data.model.CompanyParameters
import com.bramelor.tube.data.model.RemoteWorkType
import com.bramelor.tube.data.model.TAEmployeeAttendanceSettings
import com.bramelor.tube.data.model.TAEmployeeRole
import com.bramelor.tube.data.model.home.ModuleData
import com.bramelor.tube.data.model.profile.MyData
import com.bramelor.tube.ui.home.HomeGridItemType
import com.bramelor.tube.utils.AccountUtils
import com.bramelor.tube.utils.SharedPreferencesHelper
import org.json.JSONObject
import timber.log.Timber
import kotlin.math.abs

class DefaultPreferencesHelper(private val context: Context) : PreferencesHelper {

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * textual order. The migrations in init read and write through prefs, so its lazy delegate
     * must exist first.
     */
    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Plain Gson used only by getMyData and setMyData. Every other JSON value goes through
     * defaultGson or ptGson.
     */
    private val gson: Gson by lazy {
        GsonBuilder().create()
    }

    /**
     * Runs on every construction. Each migration checks its own guard (an old key being present,
     * the migratedLogin flag, or non-empty old home blocks), so once the old data is gone a repeat
     * run does nothing.
     */
    init {
        migrationHashKey()
        migrateLoginAccount()
        migrationAzureTypeKey()
        migrateHomeItem()
    }

    /**
     * Once-only flag for migrateLoginAccount. It is kept in prefs, so it survives process
     * restarts.
     */
    private var migratedLogin: Boolean
        get() = prefs.getBoolean(PrefsMigratedLogin, false)
        set(value) = prefs.edit().putBoolean(PrefsMigratedLogin, value).apply()

    private var deletedOldData: Boolean
        get() = prefs.getBoolean(PrefsDeletedOldData, false)
        set(value) = prefs.edit().putBoolean(PrefsDeletedOldData, value).apply()

    /**
     * String getters return an empty string when the key is absent, never null.
     */
    override fun getAppHashKey(): String = prefs.getString(PrefsKeyAppHash, "") ?: ""

    override fun setAppHashKey(value: String) { prefs.edit().putString(PrefsKeyAppHash, value).apply() }

    override fun getCompanyCode(): String = prefs.getString(PrefsKeyCompanyCode, "") ?: ""

    override fun setCompanyCode(value: String) { prefs.edit().putString(PrefsKeyCompanyCode, value).apply() }

    override fun getCompanyTimeZone(): String = prefs.getString(PrefsKeyCompanyTimeZone, "") ?: ""

    override fun setCompanyTimeZone(value: String) { prefs.edit().putString(PrefsKeyCompanyTimeZone, value).apply() }

    override fun getAccount(): String = prefs.getString(PrefsKeyAccount, "") ?: ""

    override fun setAccount(value: String) { prefs.edit().putString(PrefsKeyAccount, value).apply() }

    override fun getAccessToken(): String = prefs.getString(PrefsKeyAccessToken, "") ?: ""

    override fun setAccessToken(value: String) { prefs.edit().putString(PrefsKeyAccessToken, value).apply() }

    override fun getCompanyId(): String = prefs.getString(PrefsKeyCompanyId, "") ?: ""

    override fun setCompanyId(value: String) { prefs.edit().putString(PrefsKeyCompanyId, value).apply() }

    override fun getEmployeeId(): String = prefs.getString(PrefsKeyEmployeeId, "") ?: ""

    override fun setEmployeeId(value: String) { prefs.edit().putString(PrefsKeyEmployeeId, value).apply() }

    override fun getExternalAccountDomain(): String = prefs.getString(PrefsKeyExternalAccountDomain, "") ?: ""

    override fun setExternalAccountDomain(value: String) { prefs.edit().putString(PrefsKeyExternalAccountDomain, value).apply() }

    override fun getRememberAccountDowmain(): Boolean = prefs.getBoolean(PrefsKeyRememberAccountDomain, false)

    override fun setRememberAccountDowmain(value: Boolean) { prefs.edit().putBoolean(PrefsKeyRememberAccountDomain, value).apply() }

    /**
     * An absent key yields an empty string, which Gson turns into null. The method therefore
     * returns null both when nothing is saved and, after reporting to Crashlytics, when the JSON
     * fails to parse.
     */
    override fun getMyData(): MyData? {
        return try {
            val type = object : TypeToken<MyData>() {}.type
            gson.fromJson<MyData>(prefs.getString(PrefsKeyMyData, ""), type)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Passing null writes a null string, which SharedPreferences treats as removing the key, so a
     * later getMyData returns null.
     */
    override fun setMyData(value: MyData?) {
        prefs.edit().putString(PrefsKeyMyData, value?.let { gson.toJson(it) }).apply()
    }

    override fun getAzureLocation(): String = prefs.getString(PrefsKeyAzureLocation, "") ?: ""

    override fun setAzureLocation(value: String) { prefs.edit().putString(PrefsKeyAzureLocation, value).apply() }

    /**
     * Only IllegalStateException is caught, so other exceptions from parsing reach the caller. A
     * missing key parses to null and becomes an empty map.
     */
    override fun getAuthorizations(): Map<String, List<String>> {
        return try {
            val type = object : TypeToken<Map<String, List<String>>>() {}.type
            defaultGson.fromJson<Map<String, List<String>>>(prefs.getString(PrefsKeyAuthorizations, ""), type).run { this ?: mapOf() }
        } catch (e: IllegalStateException) { mapOf() }
    }

    override fun setAuthorizations(value: Map<String, List<String>>) {
        prefs.edit().putString(PrefsKeyAuthorizations, defaultGson.toJson(value)).apply()
    }

    /**
     * When nothing is stored, this falls back to one ModuleData per HomeGridItemType, sorted by
     * showIndex. A stored list of 21 or fewer entries is also replaced by that default list. For
     * example, saving 21 items and reading them back returns the default set, not the saved one.
     */
    override fun getHomeItem(): List<ModuleData> {
        val type = object : TypeToken<List<ModuleData>>() {}.type
        var items: List<ModuleData> = defaultGson.fromJson<List<ModuleData>>(prefs.getString(PrefsKeyHomeItem, ""), type)
            ?: HomeGridItemType.values().map { ModuleData(it) }.sortedBy { it.showIndex }
        if (items.size <= 21) {
            items = HomeGridItemType.values().map { ModuleData(it) }.sortedBy { it.showIndex }
        }
        return items
    }

    override fun setHomeItem(value: List<ModuleData>) {
        prefs.edit().putString(PrefsKeyHomeItem, defaultGson.toJson(value)).apply()
    }

    /**
     * Reads and writes must both use ptGson so the stored format round-trips.
     */
    override fun getEmployeeAttendanceSettings(): TAEmployeeAttendanceSettings {
        val type = object : TypeToken<TAEmployeeAttendanceSettings>() {}.type
        return ptGson.fromJson<TAEmployeeAttendanceSettings>(prefs.getString(PrefsKeyEmployeeAttendanceSettings, ""), type)
            ?: TAEmployeeAttendanceSettings()
    }

    override fun setEmployeeAttendanceSettings(value: TAEmployeeAttendanceSettings) {
        prefs.edit().putString(PrefsKeyEmployeeAttendanceSettings, ptGson.toJson(value)).apply()
    }

    /**
     * A missing key yields a default-constructed TAEmployeeRole rather than null.
     */
    override fun getEmployeeRole(): TAEmployeeRole {
        val type = object : TypeToken<TAEmployeeRole>() {}.type
        return defaultGson.fromJson<TAEmployeeRole>(prefs.getString(PrefsKeyEmployeeRole, ""), type)
            ?: TAEmployeeRole()
    }

    override fun setEmployeeRole(value: TAEmployeeRole) {
        prefs.edit().putString(PrefsKeyEmployeeRole, defaultGson.toJson(value)).apply()
    }

    /**
     * These keys are literal strings, not companion constants, and clearUserData does not remove
     * them.
     */
    override fun isSmartWorking(): Boolean = prefs.getBoolean("PrefsKeySmartWorking", false)

    override fun setSmartWorking(value: Boolean) { prefs.edit().putBoolean("PrefsKeySmartWorking", value).apply() }

    override fun getRemoteWorkType(): RemoteWorkType {
        val type = object : TypeToken<RemoteWorkType>() {}.type
        // The default string is used only when the key is absent. Stored values are the JSON
        // written by setRemoteWorkType, and a null parse result falls back to Travel.
        return defaultGson.fromJson<RemoteWorkType>(prefs.getString("PrefsKeyRemoteWorkType", "Travel"), type)
            ?: RemoteWorkType.Travel
    }

    override fun setRemoteWorkType(value: RemoteWorkType) {
        prefs.edit().putString("PrefsKeyRemoteWorkType", defaultGson.toJson(value)).apply()
    }

    /**
     * When no language is stored, the code from the lanuage_code string resource is returned.
     */
    override fun getLanguageCode(): String = prefs.getString(PrefsKeyLanguageCode, context.getString(R.string.lanuage_code)) ?: context.getString(R.string.lanuage_code)
    override fun setLanguageCode(value: String) { prefs.edit().putString(PrefsKeyLanguageCode, value).apply() }

    /**
     * An absent key gives an empty map. getCompanyParametersList below does the same with an empty
     * list.
     */
    override fun getTimescale(): Map<String, Int> {
        val type = object : TypeToken<Map<String, Int>>() {}.type
        return defaultGson.fromJson<Map<String, Int>>(prefs.getString(PrefsKeyTimescale, ""), type).run { this ?: mapOf() }
    }

    override fun setTimescale(value: Map<String, Int>) {
        prefs.edit().putString(PrefsKeyTimescale, defaultGson.toJson(value)).apply()
    }

    override fun getCompanyParametersList(): List<CompanyParameters> {
        val type = object : TypeToken<List<CompanyParameters>>() {}.type
        return defaultGson.fromJson<List<CompanyParameters>>(prefs.getString(PrefsKeyCompanyParametersList, ""), type).run { this ?: listOf() }
    }

    override fun setCompanyParametersList(value: List<CompanyParameters>) {
        prefs.edit().putString(PrefsKeyCompanyParametersList, defaultGson.toJson(value)).apply()
    }

    override fun getEmpUuid(): String = prefs.getString(PrefsKeyEmpUUID, "") ?: ""

    override fun setEmpUuid(value: String) { prefs.edit().putString(PrefsKeyEmpUUID, value).apply() }

    override fun getHasFido(): Boolean = prefs.getBoolean(PrefdKeyHasFido, false)

    override fun setHasFido(value: Boolean) { prefs.edit().putBoolean(PrefdKeyHasFido, value).apply() }

    override fun getHasFidoPunchWay(): Boolean = prefs.getBoolean(PrefdKeyHasFidoPunchWay, false)

    override fun setHasFidoPunchWay(value: Boolean) { prefs.edit().putBoolean(PrefdKeyHasFidoPunchWay, value).apply() }

    override fun getFidoUserName(): String {
        return prefs.getString(PrefdKeyFidoUserName, "") ?: ""
    }

    override fun setFidoUserName(value: String) {
        prefs.edit().putString(PrefdKeyFidoUserName, value).apply()
    }

    /**
     * Untyped accessors that let callers use arbitrary keys in the same preferences file as the
     * typed fields above.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun getString(key: String, defaultValue: String): String {
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Takes a snapshot of all keys and queues the removal of every key that starts with the prefix
     * on one editor. The inner apply is Kotlin's scope function, while the trailing apply()
     * commits all removals at once. An empty prefix matches every key.
     */
    override fun removeKeyStart(key: String) {
        prefs.edit().apply {
            prefs.all.filterKeys { it.startsWith(key) }.forEach {
                remove(it.key)
            }
        }.apply()
    }

    /**
     * Removes session data (token, company id, profile, home layout, role, attendance settings,
     * timescale). It keeps account, company code, employee id, external domain, azure location and
     * the language setting.
     */
    override fun clearUserData() {
        prefs.edit()
            .remove(PrefsKeyAccessToken)
            .remove(PrefsKeyTokenExpired)
            .remove(PrefsKeyCompanyId)
            .remove(PrefsKeyMyData)
            .remove(PrefsKeyHomeItem)
            .remove(PrefsKeyEmployeeRole)
            .remove(PrefsKeyEmployeeAttendanceSettings)
            .remove(PrefsKeyTimescale)
            .apply()
    }

    /**
     * Compares now against getTokenExpiredTime. A blank or malformed token yields 0, so it counts
     * as expired.
     */
    override fun isTokenExpired(): Boolean {
        val expiredTime = getTokenExpiredTime()
        return System.currentTimeMillis() - expiredTime > 0
    }

    /**
     * Returns true when the token has expired, or when its expiry lies less than three days
     * (259,200,000 ms) ahead. With expiry two days ahead, diff is 172,800,000 and now minus expiry
     * is negative, so the result is true. With expiry five days ahead, the result is false.
     */
    override fun isNeedUpdateRefreshToken(): Boolean {
        if (isTokenExpired()) return true
        val expiredTime = getTokenExpiredTime()
        return abs(System.currentTimeMillis() - expiredTime).let { diff ->
            diff < 3 * 24 * 60 * 60 * 1000L &&
                    System.currentTimeMillis() - expiredTime < 0
        }
    }

    /**
     * A blank token gives 0 with no side effects. A token whose expiry cannot be parsed clears
     * user data before 0 is returned.
     */
    override fun getTokenExpiredTime(): Long {
        val token = getAccessToken()
        if (token.isBlank()) return 0L
        return parseTokenExpiredTime(token) ?: run {
            clearUserData()
            0L
        }
    }

    /**
     * Checks only that an expiry can be decoded, not whether it has passed; isTokenExpired covers
     * that. An undecodable token clears user data.
     */
    override fun validateAccessToken(): Boolean {
        val token = getAccessToken()
        if (token.isBlank()) return false
        val expiredTime = parseTokenExpiredTime(token)
        return if (expiredTime != null) {
            true
        } else {
            clearUserData()
            false
        }
    }

    /**
     * Treats the token as a JWT. The second dot-separated segment is URL-safe Base64 without
     * padding, decoded to JSON whose exp is in seconds and is returned in milliseconds; for
     * example, exp 1,700,000,000 becomes 1,700,000,000,000. Any failure returns null, whether from
     * fewer than two segments, bad Base64, invalid JSON, or a missing or non-positive exp.
     */
    private fun parseTokenExpiredTime(token: String): Long? {
        return try {
            val segments = token.split(".")
            require(segments.size >= 2) { "not a JWT" }
            val payload = String(
                Base64.decode(segments[1], Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE),
                Charsets.UTF_8
            )
            val exp = JSONObject(payload).optLong("exp", 0L)
            require(exp > 0) { "missing exp" }
            exp * 1000L
        } catch (e: Exception) {
            // Logs only the segment count and length, never the token text.
            val segments = token.split(".")
            val tokenShape = "segments=${segments.size}, length=${token.length}"
            Timber.w(e, "Malformed access token, clear login data: $tokenShape")
            // runCatching stops a Crashlytics failure from escaping, so the method still returns
            // null.
            runCatching {
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalStateException("Malformed access token: $tokenShape", e))
            }
            null
        }
    }

    /**
     * Removes only the attendance settings. All other stored values stay.
     */
    override fun deleteDisposableData() {
        prefs.edit()
            .remove(PrefsKeyEmployeeAttendanceSettings)
            .apply()
    }

    /**
     * Copies the old azure location only when the current value is empty, so an existing value is
     * never overwritten. The old key is deleted in every case where it exists, even when its value
     * was empty.
     */
    private fun migrationAzureTypeKey() {
        if (!SharedPreferencesHelper.getInstance(context).contains("key_azure_location")) return
        val oldField = SharedPreferencesHelper.getInstance(context).getString("key_azure_location")
        if (oldField.isNotEmpty()) {
            if (getAzureLocation().isEmpty()) setAzureLocation(oldField)
        }
        SharedPreferencesHelper.getInstance(context).remove("key_azure_location").apply()
    }

    /**
     * Same pattern for the app hash key: the old value fills only an empty current value, and the
     * old key is removed even when it held an empty string.
     */
    private fun migrationHashKey() {
        if (!SharedPreferencesHelper.getInstance(context).contains(PrefsKeyOldAppHashKey)) return
        val oldField = SharedPreferencesHelper.getInstance(context).getString(PrefsKeyOldAppHashKey)
        if (oldField.isNotEmpty()) {
            if (getAppHashKey().isEmpty()) setAppHashKey(oldField)
        }
        SharedPreferencesHelper.getInstance(context).remove(PrefsKeyOldAppHashKey).apply()
    }

    /**
     * Unlike the other migrations, each non-empty old value overwrites the current one, while
     * empty old values leave current ones unchanged. Company id and employee id both come from one
     * job-info lookup.
     */
    private fun migrateLoginAccount() {
        if (migratedLogin) return
        val oldUserAccount = AccountUtils.getUserAccount(context)
        if (oldUserAccount.isNotEmpty()) {
            setAccount(oldUserAccount)
        }
        val oldToken = AccountUtils.getToken(context)
        if (oldToken.isNotEmpty()) {
            setAccessToken(oldToken)
        }

        val oldJobInfo = AccountUtils.getExistedJobInfo(context)
        val oldCompanyId = oldJobInfo.companyId
        if (oldCompanyId.isNotEmpty()) {
            setCompanyId(oldCompanyId)
        }
        val oldEmployeeId = oldJobInfo.employeeId
        if (oldEmployeeId.isNotEmpty()) {
            setEmployeeId(oldEmployeeId)
        }

        val oldCompanyCode = AccountUtils.getUserCompanyCode(context)
        if (oldCompanyCode.isNotEmpty()) {
            setCompanyCode(oldCompanyCode)
        }

        val oldExternalAccountDomain = AccountUtils.getExternalAccountDomain(context)
        if (oldExternalAccountDomain.isNotEmpty()) {
            setExternalAccountDomain(oldExternalAccountDomain)
        }

        // Clear old login data after migration
        val sharedPreferencesHelper = SharedPreferencesHelper.getInstance(context)
        sharedPreferencesHelper.remove(
            "pref_key_login_company_code",
            "pref_key_login_account",
            "access_token",
            "CompanyId",
            "pref_key_login_employee_id",
            "key_external_account_domain",
            "expires_in"
        )
        sharedPreferencesHelper.apply()

        // Set only after the old keys have been removed, so the copy runs at most once.
        migratedLogin = true
    }


    private fun migrateHomeItem() {
        // Old blocks were stored with upper-case enum names and an m-prefixed field name
        val oldLocalBlocks = SharedPreferencesHelper.getInstance(context)
            .getString("key_local_blocks", "").run {
                // An empty old string maps to null, which skips the migration. The replacements
                // run in order, and the last one drops every underscore anywhere in the JSON text,
                // not just in enum names.
                if (this.isNotEmpty()) {
                    this.replace("PERSON", "Person")
                        .replace("SUPERVISOR", "Supervisor")
                        .replace("SECRETARY", "Secretary")
                        .replace("ADMIN", "Admin")
                        .replace("mHomeGridItemType", "homeGridItemType")
                        .replace("_", "")
                } else { null }
            }
        if (oldLocalBlocks != null) {
            val type = object : TypeToken<List<ModuleData>>() {}.type
            val mapped = defaultGson.fromJson<List<ModuleData>>(
                oldLocalBlocks, type
            ).map {
                // Each entry is matched against HomeGridItemType by equality and rebuilt with the
                // enum's own showIndex, which discards the stored order. An entry with no match
                // becomes null.
                HomeGridItemType.values().find { h -> it.homeGridItemType == h }?.run {
                    ModuleData(this, showIndex = this.showIndex)
                }
            }
            @Suppress("UNCHECKED_CAST")
            val items = (mapped.takeIf { !it.contains(null) } as? List<ModuleData>) ?: run {
                Timber.e("Object cast failed, object: $mapped expect: ${List::class}")
                null
            } ?: HomeGridItemType.values().map {
                ModuleData(it)
            }.sortedBy {
                it.showIndex
            }

            // Saves under the new key, then deletes the old blocks so the migration does not run
            // again.
            setHomeItem(items)
            SharedPreferencesHelper.getInstance(context).remove(
                "key_local_blocks"
            ).apply()
        }
    }

    /**
     * Key names in the default preferences file. Renaming one leaves any data already saved under
     * the old name unreachable.
     */
    companion object {
        private const val PrefsMigratedLogin = "PrefsMigratedLogin"
        private const val PrefsDeletedOldData = "PrefsDeletedOldData"
        private const val PrefsKeyOldAppHashKey = "appHashkey"
        private const val PrefsKeyAppHash = "PrefsKeyAppHash"
        private const val PrefsKeyCompanyCode = "PrefsKeyCompanyCode"
        private const val PrefsKeyCompanyTimeZone = "PrefsKeyCompanyTimeZone"
        private const val PrefsKeyAccount = "PrefsKeyAccount"
        private const val PrefsKeyAccessToken = "PrefsKeyAccessToken"
        private const val PrefsKeyTokenExpired = "PrefsKeyTokenExpired"
        private const val PrefsKeyCompanyId = "PrefsKeyCompanyId"
        private const val PrefsKeyEmployeeId = "PrefsKeyEmployeeId"
        private const val PrefsKeyExternalAccountDomain = "PrefsKeyExternalAccountDomain"
        private const val PrefsKeyRememberAccountDomain = "PrefsKeyRememberAccountDomain"
        private const val PrefsKeyMyData = "PrefsKeyMyData"
        private const val PrefsKeyAzureLocation = "key_azure_location"
        private const val PrefsKeyAuthorizations = "PrefsKeyAuthorizations"
        private const val PrefsKeyHomeItem = "PrefsKeyHomeItem"
        private const val PrefsKeyEmployeeAttendanceSettings = "PrefsKeyEmployeeAttendanceSettings"
        private const val PrefsKeyEmployeeRole = "PrefsKeyEmployeeRole"
        private const val PrefsKeyTimescale = "PrefsKeyTimescale"
        private const val PrefsKeyLanguageCode = "PrefsKeyLanguageCode"
        private const val PrefsKeyCompanyParametersList = "PrefsKeyCompanyParametersList"
        private const val PrefsKeyEmpUUID  = "PrefsKeyEmpUUID"
        private const val PrefdKeyHasFido = "PrefdKeyHasFido"
        private const val PrefdKeyHasFidoPunchWay = "PrefdKeyHasFidoPunchWay"
        private const val PrefdKeyFidoUserName = "PrefdKeyFidoUserName"
    }
}
