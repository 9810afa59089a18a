package app.text;

public class NameResolver extends HandlerRegistry {
    public static final String label4 = ErrorMessages.decodeXorString("",
            2170, 41, 68);
}
