// Stand-in for an unknown library's clickable component that R8 merged into ViewClickListener: a click is
// handed to it.
package components;

public interface ClickableComponent {
    void handleClick();
}
