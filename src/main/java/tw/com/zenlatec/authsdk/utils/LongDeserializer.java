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
 * Deserializes a JSON number into a Long; any other primitive is rejected.
 */
class LongDeserializer implements JsonDeserializer<Long> {
	@Override
	public final Long deserialize(JsonElement jsonElement, Type type,
			JsonDeserializationContext context) {
		// Objects and arrays are not primitives, so this call throws IllegalStateException before
		// the number test.
		final JsonPrimitive json = jsonElement.getAsJsonPrimitive();
		// 1700000000 becomes a Long, while "1700000000" or true throws JsonParseException naming
		// the element.
		if (json.isNumber()) {
			return jsonElement.getAsLong();
		} else {
			throw new JsonParseException("parsing Long error json : "
					+ jsonElement);
		}
	}
}
