package tw.com.zenlatec.authsdk.to;

import java.util.List;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnknownException;

/**
 * A UAF request that may also carry transactions to confirm; each one present is validated after
 * the base request checks.
 */
public class AuthenticationRequest extends UafRequest {

	private List<Transaction> transaction;

	public List<Transaction> getTransaction() {
		return transaction;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("AuthenticationRequest{");
		sb.append(super.toString());
		sb.append(", transaction=").append(transaction);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public void validate() throws InvalidArgumentException,
			RequiredFieldException, UnknownException {
		super.validate();
		if (transaction != null) {
			for (Transaction tx : transaction) {
				tx.validate();
			}
		}
	}
}
