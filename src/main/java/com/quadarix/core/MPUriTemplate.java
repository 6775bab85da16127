package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A URI template with {name} placeholders; generate fills them from the given values and leaves
 * a placeholder without a value as it stands.
 */
public class MPUriTemplate {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^}]+)\\}");
    private String template;

    public MPUriTemplate() {
    }

    public MPUriTemplate(@Nullable String template) {
        this.template = template;
    }

    public void setTemplate(@Nullable String template) {
        this.template = template;
    }

    @Nullable
    public String generate(@NonNull Map<String, String> values) {
        if (template == null) return null;
        Matcher m = PLACEHOLDER.matcher(template);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = values.get(m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        m.appendTail(out);
        return out.toString();
    }
}
