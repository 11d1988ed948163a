package app.session.token;

// placeholder
public class Placeholder {
}
