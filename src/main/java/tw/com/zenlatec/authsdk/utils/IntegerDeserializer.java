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
 * Deserializes a JSON number into an Integer; any other primitive is rejected.
 */
class IntegerDeserializer implements JsonDeserializer<Integer> {
	@Override
	public final Integer deserialize(JsonElement jsonElement, Type type,
			JsonDeserializationContext context) {
		// A JSON object or array is not a primitive, so this call throws IllegalStateException
		// before the number test.
		final JsonPrimitive json = jsonElement.getAsJsonPrimitive();
		// A quoted "5" is a string primitive and fails with JsonParseException, which carries the
		// offending element.
		if (json.isNumber()) {
			return jsonElement.getAsInt();
		} else {
			throw new JsonParseException("parsing Integer error json : "
					+ jsonElement);
		}
	}
}
