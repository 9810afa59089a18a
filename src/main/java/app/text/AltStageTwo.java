package app.text;

// One element of a structure.
public class AltStageTwo extends Element {
}
