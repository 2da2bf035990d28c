/*
 * Package-private, so only code in this package can register it with Gson.
 */
package tw.com.zenlatec.authsdk.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Deserializes a JSON string primitive into a String; booleans and numbers
 * are rejected.
 */
class StringDeserializer implements JsonDeserializer<String> {
	@Override
	public final String deserialize(JsonElement jsonElement, Type type,
			JsonDeserializationContext context) {
		// Objects and arrays fail here with IllegalStateException before the type test.
		final JsonPrimitive json = jsonElement.getAsJsonPrimitive();
		// Only string primitives get past this test: "abc" passes, while 42 and false throw
		// JsonParseException.
		if (!json.isBoolean() && !json.isNumber()) {
			return jsonElement.getAsString();
		} else {
			throw new JsonParseException("parsing String error json : "
					+ jsonElement);
		}
	}
}
