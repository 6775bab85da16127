package validation;

public final class Preconditions {

    /**
     * Replaces each "%s" in order with the next argument. Leftover arguments are appended in
     * brackets, and leftover placeholders stay as written. For example, "a %s b" with 1, 2 gives
     * "a 1 b [2]".
     */
    private static String format(String template, Object... args) {
        if (args == null) return template;

        // Reserves 16 characters per argument as an initial guess; the builder grows if needed.
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));

        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Skips the two characters of "%s" so the next search starts after it.
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     */
    public static void checkArgument(boolean b, Object errorMessage) {
        if (!b) {
            // A null message becomes the text "null".
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     */
    public static void checkArgumentFormat(boolean b, String messageTemplate, Object... errorMessageArgs) {
        if (!b) {
            throw new IllegalArgumentException(format(messageTemplate, errorMessageArgs));
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Returns true if the two objects are equals or are both null.
     */
    public static boolean equal(Object one, Object two) {
        return (one == null) ? two == null : one.equals(two);
    }

    private Preconditions() {
    }

}
