// Stand-in for CircularProgressBar's ProgressDirection (com.mikhaellopez.circularprogressbar; stood in with the class).
package progress;

public enum ProgressDirection {
    TO_RIGHT, TO_LEFT
}
