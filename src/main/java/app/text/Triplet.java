package app.text;

public class Triplet {

    public Parameter p1;
    public Parameter p2;
    public Parameter p3;


    public Triplet() {
        p1 = new Parameter();
        p2 = new Parameter();
        p3 = new Parameter();
    }


    public Triplet(Parameter p1, Parameter p2, Parameter p3) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

}
