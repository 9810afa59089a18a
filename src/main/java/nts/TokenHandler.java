package nts;

// Takes the tokens of a tokenized input one by one.
public interface TokenHandler {

    void handle(String token);
}
