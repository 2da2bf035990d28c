/*
 * Describes one authenticator by its index, status, AAID, a user-verification value held as a
 * long, and a description.
 */
package fido.model;

import tw.com.zenlatec.authsdk.constants.AuthenticatorStatus;

public final class GetInfoResponse {
      public int authenticatorIndex;

      public AuthenticatorStatus authenticatorStatus;

      public String aaid;

      public long userVerification;

      public String description;

      /**
       * String fields are wrapped in single quotes and numbers and status are printed bare, so a
       * null aaid appears as 'null' inside the quotes.
       */
      @Override
      public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("GetInfoResponse{");
            sb.append("authenticatorIndex=").append(authenticatorIndex);
            sb.append(", authenticatorStatus=").append(authenticatorStatus);
            sb.append(", aaid='").append(aaid).append('\'');
            sb.append(", userVerification=").append(userVerification);
            sb.append(", description='").append(description).append('\'');
            sb.append('}');
            return sb.toString();
      }
}
