package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HR backend: what a route handler answers. The factories build the envelopes
 * the app's models read: {"Meta":{"HttpStatusCode":..},"Data":..} for success
 * (GeneralSuccessResponse) and {"Meta":..,"Error":{"Status","Title","Detail"}} for failure
 * (GeneralErrorResponse, and the legacy SimpleAPIClient.ErrorResponse).
 */
public final class Response {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int status;
    public final byte[] body;
    public final String contentType;

    public Response(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    /** Any JSON value, written as it is. */
    public static Response json(int status, JsonElement body) {
        return new Response(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** A success envelope around data (null gives "Data":null). */
    public static Response data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("Meta", meta(200));
        o.add("Data", data == null ? JsonNull.INSTANCE : data);
        return json(200, o);
    }

    /** An error envelope with the given HTTP status. */
    public static Response error(int status, String title, String detail) {
        return error(status, String.valueOf(status), title, detail);
    }

    /** An error envelope with the given HTTP status, whose Error.Status is a code the app acts on. */
    public static Response error(int httpStatus, String status, String title, String detail) {
        JsonObject err = new JsonObject();
        err.addProperty("Status", status);
        err.addProperty("Title", title);
        err.addProperty("Detail", detail);
        JsonObject o = new JsonObject();
        o.add("Meta", meta(httpStatus));
        o.add("Error", err);
        return json(httpStatus, o);
    }

    public static Response badRequest(String detail) {
        return error(400, "Bad Request", detail);
    }

    public static Response unauthorized(String detail) {
        return error(401, "Unauthorized", detail);
    }

    public static Response notFound(String detail) {
        return error(404, "Not Found", detail);
    }

    public static Response bytes(int status, byte[] body, String contentType) {
        return new Response(status, body, contentType);
    }

    static JsonObject meta(int status) {
        JsonObject m = new JsonObject();
        m.addProperty("HttpStatusCode", status);
        return m;
    }
}
