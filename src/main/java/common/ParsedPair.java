package common;

/**
 * Two values kept together (a loaded native ad's view and the ad itself).
 */
public final class ParsedPair {
    public final Object first;
    public final Object second;

    public ParsedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
