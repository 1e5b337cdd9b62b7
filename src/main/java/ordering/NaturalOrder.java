package ordering;

import java.util.Comparator;

/** Orders comparable values by their natural order (ascending). */
public enum NaturalOrder implements Comparator<Comparable<Object>> {
    INSTANCE;

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        return a.compareTo(b);
    }
}
