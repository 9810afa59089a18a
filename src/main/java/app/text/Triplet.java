/*
 * Groups three Parameter references: the no-argument constructor gives each a new Parameter, and
 * the other constructor stores the given ones as they are.
 */
package app.text;

public class Triplet {

    public Parameter first;
    public Parameter second;
    public Parameter third;


    public Triplet() {
        first = new Parameter();
        second = new Parameter();
        third = new Parameter();
    }


    public Triplet(Parameter first, Parameter second, Parameter third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
