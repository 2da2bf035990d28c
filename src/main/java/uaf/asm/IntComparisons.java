package uaf.asm;

public abstract class IntComparisons {
    
    public static boolean isEqual(int i, int j) {
        // 0 is not a valid value here
        if (i == 0) {
            // Only i is checked; j may be 0.
            throw new NullPointerException();
        }
        return i == j;
    }
}
