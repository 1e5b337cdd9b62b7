package types;

import com.code.domain.app.model.RequireLoginInfo;
import com.google.gson.reflect.TypeToken;

/** The Gson type of a RequireLoginInfo, for reading a selector's login-info json. */
public final class RequireLoginInfoTypeToken extends TypeToken<RequireLoginInfo> {
}
