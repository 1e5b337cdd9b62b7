package types;

import com.code.domain.app.model.ContentPattern;
import com.google.gson.reflect.TypeToken;

/** The Gson type of a ContentPattern, for reading a selector's pattern json. */
public final class ContentPatternTypeToken extends TypeToken<ContentPattern> {
}
