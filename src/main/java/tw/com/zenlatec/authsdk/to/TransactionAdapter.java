/*
 * Gson serializer for Transaction that writes contentType, then content, then
 * tcDisplayPNGCharacteristics, each through the context so nested objects use their registered
 * adapters.
 */
package tw.com.zenlatec.authsdk.to;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TransactionAdapter implements JsonSerializer<Transaction> {
	@Override
	public JsonElement serialize(Transaction tx, Type typeOfSrc,
			JsonSerializationContext context) {
		final JsonObject json = new JsonObject();
		json.add("contentType", context.serialize(tx.getContentType()));
		json.add("content", context.serialize(tx.getContent()));
		// The PNG descriptor key is left out entirely when unset, while the first two keys are
		// always added.
		if (tx.getTcDisplayPNGCharacteristics() != null) {
			json.add("tcDisplayPNGCharacteristics",
					context.serialize(tx.getTcDisplayPNGCharacteristics()));
		}
		return json;
	}
}
