package app.text;

// One element of a structure.
public class AltStageOne extends Element {
}
