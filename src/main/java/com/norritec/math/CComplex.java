/*
 * Holds a complex number as two doubles and passes through an Android Parcel by writing and
 * reading real and then imag. set, setPolar, reciprocal and scale change the object in place,
 * while add and cubeRoots build new objects and leave their inputs as they were. The fields are
 * package-private, so the solvers in this package read real directly, and isReal and describe
 * treat an imaginary part within 0.0001 of zero as absent.
 */
package com.norritec.math;

import android.os.Parcel;
import android.os.Parcelable;

public class CComplex implements Parcelable {
    public CComplex(){
        real=0;
        imag=0;
    }

    public CComplex(double r, double i){
        this.real=r;
        this.imag=i;
    }

    public CComplex(Parcel in) {
        real=in.readDouble();
        imag=in.readDouble();
    }

    public CComplex(CComplex src)
    {
        this.real=src.real;
        this.imag=src.imag;
    }

    public boolean isReal()
    {
        // The cutoff is absolute rather than relative to the size of real.
        if (Math.abs(imag)>0.0001)
            return false;
        return true;
    }

    public double getReal()
    {
        return real;
    }

    public void set(double r, double i)
    {
        this.real=r;
        this.imag=i;
    }

    public void setPolar(double magnitude, double theta)
    {
        this.real = magnitude*Math.cos(theta);
        this.imag = magnitude*Math.sin(theta);
    }

    public CComplex[] cubeRoots()
    {
        CComplex[] ans = new CComplex[3];
        // Takes the modulus and angle, then the cube root of the modulus at three angles 2π/3
        // apart; for 8 this gives 2, -1 + 1.732i and -1 - 1.732i.
        double r = Math.sqrt(real*real + imag*imag);
        double theta = Math.atan2(imag,real);

        for (int i=0;i< ans.length;i++) {
            ans[i] = new CComplex();
            ans[i].setPolar( Math.cbrt(r), (theta + (i*2*Math.PI)) / 3 );
        }
        return ans;
    }

    public String describe()
    {
        String s;
        if (Math.abs(imag)>0.0001)
        {
            s=String.format("%f %+f i",real,imag);
        }
        else {
            s=String.format("%f",real);
        }
        return s;
    }

    public static CComplex add(CComplex c1, CComplex c2)
    {
        CComplex ans = new CComplex(0,0);
        ans.real = c1.real + c2.real;
        ans.imag = c1.imag + c2.imag;
        return ans;
    }

    public void reciprocal()
    {
        // The results go into a temporary first because the imaginary part still needs the
        // original real; an input of 0 gives NaN in both parts.
        CComplex ans = new CComplex();
        ans.real = this.real / ((this.real*this.real) + (this.imag*this.imag));
        ans.imag = -this.imag / ((this.real*this.real) + (this.imag*this.imag));

        this.real = ans.real;
        this.imag = ans.imag;
    }
    public void scale(double factor){
        this.real *= factor;
        this.imag *= factor;
    }

    double real;
    double imag;

    public static final Creator<CComplex> CREATOR = new Creator<CComplex>() {
        @Override
        public CComplex createFromParcel(Parcel in) {
            return new CComplex(in);
        }

        @Override
        public CComplex[] newArray(int size) {
            return new CComplex[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(real);
        dest.writeDouble(imag);
    }


}
