/*
 * Sends requests to the on-device authenticator and keeps the ASM-side records in step with it.
 * Synchronous requests go through handleRequest. It maps a numeric type to one of these actions:
 * list authenticators, read a user's registration, or remove users. It turns any failure into an
 * error status. Registration and authentication go through processRequest, which hashes the
 * challenge and a caller-bound access token, passes a request to UafAuthenticator, and answers
 * later through a listener that fills an AsmResponse. Every removal path ends in deleteUser, which
 * clears what it finds for the user in ASMStorage, AuthenticatorStorage, WBTableStorage, the
 * Android keystore and the SecureStorage cache.
 */
package app.asm;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import app.account.AccountInfo;
import app.asm.error.AsmEmptyException;
import app.asm.error.AsmException;
import app.asm.message.AsmRequest;
import app.asm.message.AsmResponse;
import app.asm.message.AuthenticateIn;
import app.asm.message.AuthenticatorInfo;
import app.asm.message.BoolHolder;
import app.asm.message.Deregister;
import app.asm.message.DeregisterIn;
import app.asm.message.GetInfoOut;
import app.asm.message.GetRegistrationsIn;
import app.asm.message.GetRegistrationsOut;
import app.asm.message.KHAccessToken;
import app.asm.message.RegisterIn;
import app.asm.message.ResponseCallback;
import app.asm.model.StorageRecord;
import app.asm.storage.AsmStorageDao;
import app.storage.KeyStorage;

import internal.InternalAuthenticator;
import dao.AuthenticatorDao;
import authenticator.storage.AuthenticatorStorage;
import authenticator.UafAuthenticator;

import fido.model.GetInfoResponse;
import fido.model.RegisterRequest;
import fido.model.SignRequest;

import uaf.asm.AsmStatus;
import uaf.asm.IntComparisons;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.storage.SecureStorage;
import tw.com.zenlatec.authsdk.to.PushAuthenticatorVo;
import tw.com.zenlatec.authsdk.to.SyncServerData;
import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;
import tw.com.zenlatec.authsdk.utils.AuthUtils;
import tw.com.zenlatec.authsdk.utils.Base64Utils;
import tw.com.zenlatec.authsdk.utils.JsonUtils;
import tw.com.zenlatec.authsdk.utils.Sha256Utils;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

public final class AsmCommunicator {
    /**
     * The one shared instance; processRequest is the only instance method here, so callers use it
     * for registration and authentication, and it is passed on to AuthResponseHandler.
     */
    public static final AsmCommunicator INSTANCE = new AsmCommunicator();

    /**
     * Looks up every username stored under appID in ASMStorage and passes each to deleteUser. The
     * names are collected and the cursor closed before any deletion, so rows are not removed while
     * the query is still open. An appID with no rows does nothing.
     */
    public static void deregisterApp(String appID, AsmStorageDao asmStorageDao) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        SQLiteDatabase db = asmStorageDao.dbHelper.getWritableDatabase();
        Cursor cursor = db.query("ASMStorage", new String[]{"username"}, "appID = ? ", new String[]{appID}, null, null, null);
        ArrayList<String> usernameList = new ArrayList<String>();
        while (cursor.moveToNext()) {
            usernameList.add(cursor.getString(0));
        }
        cursor.close();

        for (String username : usernameList) {
            Deregister announce = new Deregister();
            announce.username = username;
            deleteUser(announce);
        }
    }

    /**
     * Handles a deregister request. A null connector does nothing. An empty keyID removes every
     * user of the appID, the same way deregisterApp does. Otherwise only the user in the first row
     * matching both appID and keyID is removed.
     */
    public static void deregisterByRequest(DeregisterIn connector) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        Context context = AuthSDK.getCONTEXT();
        SQLiteOpenHelper pushHelper = AuthDatabaseHelper.getInstance(context);

        if (connector != null) {
            // 未指定keyID時，註銷該appID下的所有使用者
            if (TextUtils.isEmpty(connector.keyID)) {
                String appID = connector.appID;
                SQLiteDatabase sd = pushHelper.getWritableDatabase();
                Cursor cursor = sd.query("ASMStorage", new String[]{"username"}, "appID = ? ", new String[]{appID}, null, null, null);
                ArrayList<String> usernameList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    usernameList.add(cursor.getString(0));
                }

                cursor.close();
                for (String username : usernameList) {
                    Deregister announce = new Deregister();
                    announce.username = username;
                    deleteUser(announce);
                }
            } else {
                String appID = connector.appID;
                String keyID = connector.keyID;

                SQLiteDatabase sd = pushHelper.getWritableDatabase();
                // Only the first matching row is read; if none matches, userName stays null and
                // nothing is removed.
                Cursor cursor = sd.query("ASMStorage", new String[]{"username"}, "appID = ? and keyID = ? ", new String[]{appID, keyID}, null, null, null);
                String userName = null;
                if (cursor.moveToNext()) {
                    userName = cursor.getString(0);
                }
                cursor.close();

                if (!TextUtils.isEmpty(userName)) {
                    Deregister announce = new Deregister();
                    announce.username = userName;
                    deleteUser(announce);
                }

            }
        }
    }

    /**
     * Applies a server's list of authenticators for an app by removing the local users it names. A
     * missing or empty list removes every user of the app.
     */
    public static void handleSyncServerData(SyncServerData syncServerData) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        AsmStorageDao asmStorageDao = new AsmStorageDao(AuthSDK.getCONTEXT());
        // 沒有authnticators資料
        if (syncServerData.getAuthenticators() == null || syncServerData.getAuthenticators().isEmpty()) {
            deregisterApp(syncServerData.getAppID(), asmStorageDao);
        } else {
            // 有authnticators資料個別處理
            List<PushAuthenticatorVo> pushAuthenticatorVoList = syncServerData.getAuthenticators();
            for (PushAuthenticatorVo pushAuthenticatorVo : pushAuthenticatorVoList) {
                // An entry with username, aaid and keyID all empty stands for the whole app and
                // removes every user of it.
                if (TextUtils.isEmpty(pushAuthenticatorVo.getUsername())
                        && TextUtils.isEmpty(pushAuthenticatorVo.getAaid())
                        && TextUtils.isEmpty(pushAuthenticatorVo.getKeyID())) {
                    deregisterApp(syncServerData.getAppID(), asmStorageDao);
                } else {

                    // Entries naming any other aaid are skipped; only an empty aaid or the fixed
                    // aaid this code registers under leads to a removal.
                    if (TextUtils.isEmpty(pushAuthenticatorVo.getAaid())
                            || TextUtils.equals(pushAuthenticatorVo.getAaid(), "006E#0001")) {// 找出同Aaid的information
                        String userName = pushAuthenticatorVo.getUsername();
                        String aaid = pushAuthenticatorVo.getAaid();
                        String keyID = pushAuthenticatorVo.getKeyID();

                        SQLiteDatabase sd = asmStorageDao.dbHelper.getWritableDatabase();
                        String tableName = "ASMStorage";
                        String returnColumn = "username";
                        // Starting from 1=1 lets each present field be appended with a leading
                        // and, and each value is added to list in the same order as its
                        // placeholder. Example: username u and keyID k with an empty aaid give "
                        // 1=1 and username = ? and keyID = ? " with arguments [u, k]. At least one
                        // field is set here, because the all-empty case was handled above, so the
                        // query never matches the whole table.
                        String whereArguments = " 1=1 ";
                        List<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(userName)) {
                            whereArguments = whereArguments + "and username = ? ";
                            list.add(userName);
                        }
                        if (!TextUtils.isEmpty(aaid)) {
                            whereArguments = whereArguments + "and aaid = ? ";
                            list.add(aaid);
                        }
                        if (!TextUtils.isEmpty(keyID)) {
                            whereArguments = whereArguments + "and keyID = ? ";
                            list.add(keyID);
                        }

                        // query takes the arguments as a String array whose length must match the
                        // number of placeholders.
                        String[] array = new String[list.size()];//轉成String array
                        list.toArray(array);

                        Cursor cursor = sd.query(tableName, new String[]{returnColumn}, whereArguments, array, null, null, null);
                        ArrayList<String> usernameList = new ArrayList<String>();
                        while (cursor.moveToNext()) {
                            usernameList.add(cursor.getString(0));
                        }
                        cursor.close();

                        for (String username : usernameList) {
                            Deregister announce = new Deregister();
                            announce.username = username;
                            deleteUser(announce);
                        }

                    }
                }
            }
        }
    }

    /**
     * Removes everything held for one username; a null or empty username returns at once. When
     * findByUsername finds a record, the ASMStorage row, the AuthenticatorStorage rows and the
     * keystore key are removed. The WBTableStorage row and the cache entry are handled even when
     * no record exists.
     */
    public static void deleteUser(Deregister in) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        String username = in.username;
        if (TextUtils.isEmpty(username)) {
            return;
        }

        AsmStorageDao asmStorageDao = new AsmStorageDao(AuthSDK.getCONTEXT());
        StorageRecord storageRecord = asmStorageDao.findByUsername(username);
        AccountInfo accountInfo = null;
        int authIndex = 0;
        if (storageRecord != null) {
            // Read before the row is deleted, because it decides below whether the pattern data is
            // cleared too.
            authIndex = storageRecord.authenticatorIndex;
            // delete ASMStorage
            String tableName = "ASMStorage";
            String whereClause = "username = ? and aaid = ? "; //條件為username與aaid
            // Only rows under the fixed aaid are deleted here.
            String[] whereArgs = {username, "006E#0001"}; //填入資料
            SQLiteDatabase sd = asmStorageDao.dbHelper.getWritableDatabase();
            sd.delete(tableName, whereClause, whereArgs); //刪除資料

            //刪除Authenticator DB
            SQLiteOpenHelper authenticatorHelper = AuthDatabaseHelper.getInstance(AuthSDK.getCONTEXT());
            authenticatorHelper.getWritableDatabase().delete("AuthenticatorStorage", "username = ?", new String[]{username});
            //刪除keystore的資料
            byte[] aliasName = Sha256Utils.sha256(username);
            String encodeStr = Base64Utils.encodeBase64(aliasName);
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null, null);
            keyStore.deleteEntry("RegisterHandler_Alias_" + encodeStr);

            if (authIndex == 1) {
                KeyStorage.clearCcaPattern(encodeStr);
            }
        }

        SQLiteOpenHelper helper = AuthDatabaseHelper.getInstance(AuthSDK.getCONTEXT());
        // The first WBTableStorage row for the user is read into an AccountInfo; here it only
        // shows whether a row exists before the delete.
        Cursor cursor = helper.getWritableDatabase().query("WBTableStorage", new String[]{"d1", "d2"}, "username = ?", new String[]{username}, null, null, null);
        if (cursor.moveToNext()) {
            accountInfo = new AccountInfo();
            accountInfo.alias = cursor.getString(0);
            accountInfo.data = cursor.getString(1);
        }
        cursor.close();
        if (accountInfo != null) {
            String tableName = "WBTableStorage";
            String whereClause = "username = ? "; //where clause
            String[] whereArgs = {username}; //填入資料
            SQLiteDatabase sd = helper.getWritableDatabase();
            sd.delete(tableName, whereClause, whereArgs); //刪除資料
        }

        // Removed from SecureStorage's cache last, whether or not any row was found.
        SecureStorage.cache.remove(username);
    }

    /**
     * Runs a synchronous request chosen by requestType: 1 lists authenticators, 5 reads a user's
     * registration, 4 and 7 deregister, and 8 applies server sync data. The status starts as OK
     * and only the catch changes it. An unknown type, an args object of the wrong class, or any
     * failure inside the try yields UAF_ASM_STATUS_ERROR with the exception message as detail. The
     * response is returned, not thrown. Types 4, 7 and 8 leave responseData unset.
     */
    public static AsmResponse handleRequest(AsmRequest request) {
        int requestType = request.requestType;
        AsmResponse response = new AsmResponse();
        response.statusCode = AsmStatus.UAF_ASM_STATUS_OK;
        try {
            if (IntComparisons.isEqual(requestType, 1)) {
                response.responseData = getAuthenticatorList((BoolHolder) request.args);
            } else if (IntComparisons.isEqual(requestType, 5)) {
                response.responseData = getRegistrationStatus((GetRegistrationsIn) request.args);
            } else if (IntComparisons.isEqual(requestType, 4)) {
                deregisterByRequest((DeregisterIn) request.args);
            } else if (IntComparisons.isEqual(requestType, 7)) {
                deleteUser((Deregister) request.args);
            } else if (IntComparisons.isEqual(requestType, 8)) {
                handleSyncServerData((SyncServerData) request.args);
            } else {
                throw new AsmEmptyException();
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.statusCode = AsmStatus.UAF_ASM_STATUS_ERROR;
            response.detail = e.getMessage();
        }
        return response;
    }

    // 為了handle async
    public final void processRequest(AsmRequest request, ResponseCallback callback) throws AsmEmptyException {
        int requestType = request.requestType;
        Integer authIndex = request.authenticatorIndex;
        String userNameHashStr = request.userNameHashStr;
        AsmResponse result = new AsmResponse();
        result.statusCode = AsmStatus.UAF_ASM_STATUS_OK;
        if (IntComparisons.isEqual(requestType, 2)) {
            RegisterIn in = (RegisterIn) request.args;
            int authenticatorIndex = authIndex;

            // Created before the try so that the catch can report setup failures through the same
            // callback.
            ResultCallback handleCallback = new ResultCallback(result, callback);
            try {
                UafAuthenticator uafAuthenticator = UafAuthenticator.instance;
                String userId = in.username;
                String appId = in.appID;
                String chanllenge = in.finalChallenge;
                String callId = AuthUtils.getAppKeyHash();
                String displayName = in.displayName;
                String asmToken = "";

                // The ASM token is made once, from 32 random bytes encoded as Base64. It is kept
                // in private SharedPreferences and reused by every later registration.
                String key = "ASMCommunicator_ASMToken";
                SharedPreferences asmPerferences = AuthSDK.getCONTEXT().getSharedPreferences("Auth_SDK_KeyStore_SharedPreferences", Context.MODE_PRIVATE);
                if (!asmPerferences.contains(key)) {
                    SecureRandom secureRandom = new SecureRandom();
                    byte[] nonceBytes = new byte[32];
                    secureRandom.nextBytes(nonceBytes);

                    asmToken = Base64Utils.encodeBase64(nonceBytes);

                    SharedPreferences.Editor editor = AuthSDK.getCONTEXT().getSharedPreferences("Auth_SDK_KeyStore_SharedPreferences", Context.MODE_PRIVATE).edit();
                    editor.putString(key, asmToken);
                    // commit writes synchronously, so the token is stored before it goes into the
                    // access token below.
                    editor.commit();
                } else {
                    asmToken = asmPerferences.getString(key, "");
                }


                // The access token binds the key to this appID, caller hash and ASM token. Their
                // JSON form is hashed with SHA-256 and encoded as Base64, and only that digest
                // goes to the authenticator.
                KHAccessToken khAccessToken = new KHAccessToken();
                khAccessToken.setAppId(appId);
                khAccessToken.setCallerId(callId);
                khAccessToken.setAsmToken(asmToken);
                String khAccessTokenSerialize = JsonUtils.gson.toJson(khAccessToken);

                byte[] kHHash = Sha256Utils.sha256(khAccessTokenSerialize);
                khAccessTokenSerialize = Base64Utils.encodeBase64(kHHash);

                // The final challenge is likewise sent as Base64 of its SHA-256 hash.
                byte[] challengeHash = Sha256Utils.sha256(chanllenge);
                chanllenge = Base64Utils.encodeBase64(challengeHash);

                RegisterRequest registerRequest = new RegisterRequest();
                registerRequest.authenticatorIndex = authenticatorIndex;
                registerRequest.appID = in.appID;
                registerRequest.userName = in.username;
                registerRequest.finalChallengeHash = chanllenge;
                registerRequest.kHAccessToken = khAccessTokenSerialize;
                registerRequest.userNameHashStr = userNameHashStr;
                registerRequest.requireSignExtsDataList = in.requireSignExtsDataList;
                registerRequest.displayName = displayName;

                // The handler keeps the raw username, caller hash, appID, ASM token and index so
                // that it can store them with the new key once the authenticator answers.
                uafAuthenticator.startRegistration(registerRequest, new RegisterResponseHandler(handleCallback, userId, callId, appId, asmToken, authenticatorIndex));
            } catch (Exception e) {
                Log.e("ASMCommunicator", e.getMessage());
                handleCallback.onError(new AsmException(e.getMessage()));
            }
        } else if (IntComparisons.isEqual(requestType, 3)) {
            AuthenticateIn in = (AuthenticateIn) request.args;
            int authenticatorIndex = authIndex;
            StringReplyCallback handlCallback = new StringReplyCallback(result, callback);
            try {
                UafAuthenticator uafAuthenticator = UafAuthenticator.instance;
                String appID = in.appId;
                String callId = AuthUtils.getAppKeyHash();
                String keyID = in.keyId;
                String finalChallenge = in.finalChallenge;
                String userName = in.userName;
                List transactionList = in.transactions;
                String displayName = in.displayName;

                // The stored registration supplies the key handle and the ASM token saved at
                // registration. The access token hash is therefore built from the same three
                // inputs as at registration, as long as appID and the caller hash are unchanged.
                AsmStorageDao asmStorageDao = new AsmStorageDao(AuthSDK.getCONTEXT());
                StorageRecord entity = asmStorageDao.findByUsername(userName);
                String keyId = entity.keyId;
                String appId = entity.appId;
                String keyHandle = entity.keyHandle;
                String asmToken = entity.asmToken;


                KHAccessToken khAccessToken = new KHAccessToken();
                khAccessToken.setAppId(appID);
                khAccessToken.setCallerId(callId);
                khAccessToken.setAsmToken(asmToken);
                String khAccessTokenSerialize = JsonUtils.gson.toJson(khAccessToken);

                byte[] kHHash = Sha256Utils.sha256(khAccessTokenSerialize);
                khAccessTokenSerialize = Base64Utils.encodeBase64(kHHash);

                byte[] challengeHash = Sha256Utils.sha256(finalChallenge);
                finalChallenge = Base64Utils.encodeBase64(challengeHash);

                // The request's keyID and appID must equal the stored ones. Otherwise no signing
                // starts and the caller gets ACCESS_DENIED through the callback.
                if (keyId.equals(keyID) && appId.equals(appID)) {
                    SignRequest signRequest = new SignRequest();
                    signRequest.appId = appID;
                    signRequest.keyHandle = keyHandle;
                    signRequest.authenticatorIndex = authenticatorIndex;
                    signRequest.finalChallengeHash = finalChallenge;
                    signRequest.khAccessToken = khAccessTokenSerialize;
                    signRequest.userName = userName;
                    signRequest.userNameHashStr = userNameHashStr;
                    signRequest.transactions = transactionList;
                    signRequest.requireSignExtsDataList = in.requireSignExtsDataList;
                    signRequest.displayName = displayName;

                    // The handler gets the username so that it can remove the user's data when the
                    // authenticator reports certain failures.
                    uafAuthenticator.startAuthentication(signRequest,
                            new AuthResponseHandler(this, userName, handlCallback));
                } else {
                    handlCallback.onError(new AsmException(AsmStatus.UAF_ASM_STATUS_ACCESS_DENIED));
                }
            } catch (Exception e) {
                Throwable th = e;
                Log.e("ASMCommunicator", th.getMessage());
                handlCallback.onError(new AsmException(th.getMessage()));
            }
        } else {
            throw new AsmEmptyException();
        }
    }

    /**
     * Builds the list from the two internal authenticators, fingerprint first and pattern second,
     * copying five fields of each GetInfoResponse. isMatch is passed unchanged to UafAuthenticator
     * for both.
     */
    public static GetInfoOut getAuthenticatorList(BoolHolder in) {
        GetInfoOut replyGetInfo = new GetInfoOut();
        List<AuthenticatorInfo> infoList = new ArrayList<>();
        boolean isMatch = in.value; //應該是用來區分要回傳全部還有已註冊過的;
        List<GetInfoResponse> responseList = new ArrayList<>();
        responseList.add(UafAuthenticator.getAuthenticatorInfo(InternalAuthenticator.FINGER_AUTHENTICATOR, isMatch));
        responseList.add(UafAuthenticator.getAuthenticatorInfo(InternalAuthenticator.PATTERN_AUTHENTICATOR, isMatch));
        for (GetInfoResponse response : responseList) {
            AuthenticatorInfo info = new AuthenticatorInfo();
            info.authenticatorIndex = response.authenticatorIndex;
            info.aaid = response.aaid;
            info.description = response.description;
            info.authenticatorStatus = response.authenticatorStatus;
            info.userVerification = response.userVerification;
            infoList.add(info);
        }
        // The array is sized from the list, so it always holds exactly those two entries in that
        // order.
        replyGetInfo.authenticators = new AuthenticatorInfo[infoList.size()];
        infoList.toArray(replyGetInfo.authenticators);
        return replyGetInfo;
    }

    /**
     * Returns null when the user is missing from either table, or when the authenticator record's
     * username differs. A row in both tables is needed to read the records.
     */
    public static GetRegistrationsOut getRegistrationStatus(GetRegistrationsIn in) {
        GetRegistrationsOut replyGetRegistrations = null;
        String userName = in.userName; //appID的使用者帳號
        AsmStorageDao asmStorageDao = new AsmStorageDao(AuthSDK.getCONTEXT());
        AuthenticatorDao authenticatorDao = new AuthenticatorDao(AuthSDK.getCONTEXT());

        boolean isExistInAsm = false;
        // query ASMStorage
        SQLiteDatabase db = asmStorageDao.dbHelper.getWritableDatabase();
        // Only an ASMStorage row under the fixed aaid counts here, while AuthenticatorStorage is
        // matched on username alone.
        Cursor cursor = db.rawQuery("SELECT * FROM ASMStorage WHERE username = ? AND aaid = ?", new String[]{userName, "006E#0001"});
        int rows = cursor.getCount();
        if (rows > 0) isExistInAsm = true;
        cursor.close();

        boolean isExistInHandler = false;
        // query AuthenticatorStorage
        SQLiteDatabase db2 = authenticatorDao.dbHelper.getWritableDatabase();
        Cursor cursor2 = db2.rawQuery("SELECT * FROM AuthenticatorStorage WHERE username = ? ", new String[]{userName});
        int rows2 = cursor2.getCount();
        if (rows2 > 0) isExistInHandler = true;
        cursor2.close();

        int authIndex = 0;
        // 如果有User資料
        if (isExistInAsm && isExistInHandler) {
            StorageRecord entity = asmStorageDao.findByUsername(userName);

            AuthenticatorStorage authenticatorStorage = authenticatorDao
                    .findRecordByUser(userName);
            String keyId = entity.keyId;
            String appID = entity.appId;
            String KeyUser = authenticatorStorage.userName;
            authIndex = entity.authenticatorIndex;

            if (TextUtils.equals(KeyUser, userName)) {
                replyGetRegistrations = new GetRegistrationsOut();
                replyGetRegistrations.appid = appID;
                replyGetRegistrations.keyId = keyId;
                // The aaid is always reported as the fixed value, the same one
                // RegisterResponseHandler writes into every saved record.
                replyGetRegistrations.aaid = "006E#0001";
                replyGetRegistrations.authenticatorIndex = authIndex;
            }
        }
        return replyGetRegistrations;
    }

}
