/*
 * Value wrapper around a nullable token string. equals, hashCode and toString all derive from the
 * token alone, so two instances holding equal tokens, or both holding null, are equal and hash
 * alike. toString includes the token text itself.
 */
package auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

public class AuthToken {

	@Nullable
	private String token;

	public AuthToken(@Nullable String token) {
		this.token = token;
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (!(o instanceof AuthToken)) {
			return false;
		}
		AuthToken other = (AuthToken) o;
		return Objects.equal(token, other.token);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(token);
	}

	@NonNull
	@Override
	public String toString() {
		return Objects.toStringHelper(this).add("token", token).toString();
	}
}
