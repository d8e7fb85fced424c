/*
 * Keeps a running state in c_3 that is updated from two timestamped vector streams and read back
 * as a 16-element array. a(g, long) steps the state using the sample and the time since the
 * previous call, and grows e by f_3 times the squared step. b(g, long) sets h from how much the
 * acceleration magnitude changes, seeds c_3 from the first sample, and on later samples builds j
 * by finite differences and then corrects c_3 and e. a(double) reads t and c_3 without changing
 * them, and a() restores the starting values.
 */
package com.google.vrtoolkit.cardboard.sensors.a;

public class d {
    /**
     * Output buffer filled by a(c); each a(double) call returns this same array, so the next call
     * overwrites what an earlier caller holds.
     */
    private double[] b;
    private c c_3;
    private c d;
    private c e;
    private c f_3;
    private c g_4;
    private c h;
    private c i;
    private c j;
    private c k;
    private g l;
    private g m;
    private g n;
    private g o;
    private g p;
    private g q;
    private g r;
    /**
     * Timestamp of the previous a(g, long) call; 0 means none yet, so the next call only records
     * its time and vector.
     */
    private long s;
    private boolean ac;
    /**
     * Copy of the latest vector passed to a(g, long), read by a(double).
     */
    private final g t;
    /**
     * u is the previous acceleration magnitude and v a running average of its absolute change; see
     * b(double).
     */
    private double u;
    private double v;
    private boolean ad;
    /**
     * w is the smoothed step in seconds, y counts the steps averaged into it, and z lets a(g,
     * long) use w in place of an overly long step.
     */
    private float w;
    private int y;
    private boolean x;
    private boolean z;
    private c A;
    private c B;
    private g C;
    private c D;
    private c E;
    private c F;
    private c G;
    private c H;
    private c I;
    private c J;
    private c K;
    private g L;
    private g M;
    private g N;
    private g O;
    private g P;
    private g Q;
    private g R;
    private g S;
    private c T;
    private c U;
    private c V;
    private c W;
    private c X;
    private c Y;
    private c Z;
    private c aa;
    private c ab;
    private e ae;

    public d() {
        this.b = new double[16];

        this.c_3 = new c();
        this.d = new c();
        this.e = new c();
        this.f_3 = new c();
        this.g_4 = new c();
        this.h = new c();
        this.i = new c();
        this.j = new c();
        this.k = new c();

        this.l = new g();
        this.m = new g();
        this.n = new g();
        this.o = new g();
        this.p = new g();
        this.q = new g();
        this.r = new g();
        this.t = new g();

        this.u = 0.0D;
        this.v = 0.0D;
        this.x = false;
        this.z = true;

        this.A = new c();
        this.B = new c();
        this.C = new g();
        this.D = new c();
        this.E = new c();
        this.F = new c();
        this.G = new c();
        this.H = new c();
        this.I = new c();
        this.J = new c();
        this.K = new c();
        this.L = new g();
        this.M = new g();
        this.N = new g();
        this.O = new g();
        this.P = new g();
        this.Q = new g();
        this.R = new g();
        this.S = new g();
        this.T = new c();
        this.U = new c();
        this.V = new c();
        this.W = new c();
        this.X = new c();
        this.Y = new c();
        this.Z = new c();
        this.aa = new c();
        this.ab = new c();
        this.ae = new e();
        this.a();
    }

    /**
     * Moving average with weight 0.05 on the new step; the first step seeds it directly. Example:
     * w = 0.010 and dT = 0.020 give 0.95*0.010 + 0.05*0.020 = 0.0105. Once more than 10 steps are
     * counted, z is set.
     */
    private void a(float dT) {
        if(!this.x) {
            this.w = dT;
            this.y = 1;
            this.x = true;
        } else {
            this.w = 0.95F * this.w + 0.050000012F * dT;
            ++this.y;
            if((float)this.y > 10.0F) {
                this.z = true;
            }
        }

    }

    private void a(c R, g gyroBias) {
        c.a(R, this.q, this.n);
        this.ae.a(this.n, this.m, this.aa);
        this.ae.a(this.aa, gyroBias);
    }

    /**
     * Entry (i, j) goes to index j*4 + i, so the 3x3 values land in column-major order in a 4x4
     * layout; indices 3, 7, 11 and 12 to 14 are zeroed and index 15 is 1.
     */
    private double[] a(c matrix) {
        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 3; ++j) {
                this.b[j * 4 + i] = matrix.a(i, j);
            }
        }

        this.b[11] = 0.0D;
        this.b[7] = 0.0D;
        this.b[3] = 0.0D;
        this.b[14] = 0.0D;
        this.b[13] = 0.0D;
        this.b[12] = 0.0D;
        this.b[15] = 1.0D;
        return this.b;
    }

    /**
     * The factor is min(7, v/0.15*6.25 + 0.75), and its square goes to h. Example: v = 0 gives
     * 0.75, squared 0.5625, the same value a() sets; v = 0.15 reaches the cap of 7, squared 49.
     */
    private void b(double accelMagnitude) {
        double accelDiff = Math.abs(accelMagnitude - this.u);
        this.u = accelMagnitude;
        this.v = 0.5D * accelDiff + 0.5D * this.v;
        double scaleFactor = Math.min(7.0D, this.v / 0.15D * 6.25D + 0.75D);
        this.h.a(scaleFactor * scaleFactor);
    }

    /**
     * Combines e with d on both sides through Y and Z, writes the result back into e, then calls
     * d.b(), the same call a() uses on d.
     */
    private void c() {
        this.d.d(this.Y);
        c.b(this.e, this.Y, this.Z);
        c.b(this.d, this.Z, this.e);
        this.d.b();
    }

    /**
     * s = 0 makes the next a(g, long) only record its sample, and ac = false makes the next b(g,
     * long) seed c_3 again. q starts at (0, 0, 9.81) and r at (0, 1, 0).
     */
    public synchronized void a() {
        this.s = 0L;
        this.c_3.b();
        this.d.b();
        this.e.a();
        this.e.a(25.0D);
        this.f_3.a();
        this.f_3.a(1.0D);
        this.g_4.a();
        this.g_4.a(0.0625D);
        this.h.a();
        this.h.a(0.5625D);
        this.i.a();
        this.j.a();
        this.k.a();
        this.l.a();
        this.m.a();
        this.n.a();
        this.o.a();
        this.p.a();
        this.q.a(0.0D, 0.0D, 9.81D);
        this.r.a(0.0D, 1.0D, 0.0D);
        this.ac = false;
        this.ad = false;
    }

    public synchronized void a(g vector, long time) {
        if(this.s != 0L) {
            // Difference of the two timestamps multiplied by 1e-9.
            float timeDelta = (float)(time - this.s) * 1.0E-9F;
            // Steps over 0.04 are replaced by w when z is set, otherwise by 0.01, and are kept out
            // of the average. Example: a 0.1 gap with w = 0.01 runs as a 0.01 step.
            if(timeDelta > 0.04F) {
                if(this.z) {
                    timeDelta = this.w;
                } else {
                    timeDelta = 0.01F;
                }
            } else {
                this.a(timeDelta);
            }

            this.o.a(vector);
            this.o.a(-timeDelta);
            f.a(this.o, this.d);
            // E keeps the old c_3 so the product with d can be written before c_3 is overwritten.
            this.E.a(this.c_3);
            c.b(this.d, this.c_3, this.E);
            this.c_3.a(this.E);
            this.c();
            // F is f_3 scaled by the squared step; with a 0.01 step the scale is 0.0001.
            this.F.a(this.f_3);
            this.F.b(timeDelta * timeDelta);
            this.e.b(this.F);
        }

        // Recorded even on the first call, so the next call measures its step from here.
        this.s = time;
        this.t.a(vector);
    }

    /**
     * Scales t by minus predictionDT, passes it through f.a into A, multiplies A with c_3 into B
     * and returns it through a(c); the state is left unchanged.
     */
    public double[] a(double predictionDT) {
        g extrapolateRotationVector = this.C;
        extrapolateRotationVector.a(this.t);
        extrapolateRotationVector.a((double)(-predictionDT));
        c extrapolatedR = this.A;
        f.a(extrapolateRotationVector, extrapolatedR);
        c prediction = this.B;
        c.b(extrapolatedR, this.c_3, prediction);
        return this.a(prediction);
    }

    public synchronized void b(g acceleration, long time) {
        this.m.a(acceleration);
        this.b(this.m.c());
        // The first acceleration only seeds c_3 from q and the sample; later ones run the
        // correction below.
        if(!this.ac) {
            this.ae.a(this.q, this.m, this.c_3);
            this.ac = true;
        } else {
            // l is the baseline value for the current c_3 that each perturbed result below is
            // compared with.
            this.a(this.c_3, this.l);

            // Numerical Jacobian: perturb the orientation slightly around each axis.
            for(int axis = 0; axis < 3; ++axis) {
                g e = this.N;
                e.a();
                e.a(axis, 1.0E-7D);
                f.a(e, this.G);
                c.b(this.G, this.c_3, this.H);
                this.a(this.H, this.L);
                g diffVector = this.L;
                // The difference that g.b forms from l and L is multiplied by 1e7, which divides
                // it by the 1e-7 step, and becomes column axis of j.
                g.b(this.l, diffVector, this.M);
                this.M.a(1.0E7D);
                this.j.a(axis, this.M);
            }

            // I, J and K are scratch matrices reused from one product to the next, so the order of
            // these calls matters: i comes from j, e and h, then k, then p, and e is rewritten
            // from k and j.
            this.j.d(this.I);
            c.b(this.e, this.I, this.J);
            c.b(this.j, this.J, this.K);
            c.a(this.K, this.h, this.i);
            this.i.e(this.I);
            this.j.d(this.J);
            c.b(this.J, this.I, this.K);
            c.b(this.e, this.K, this.k);
            c.a(this.k, this.l, this.p);
            c.b(this.k, this.j, this.I);
            this.J.b();
            this.J.c(this.I);
            c.b(this.J, this.e, this.I);
            this.e.a(this.I);
            // p goes through f.a into d, which is applied on the left of c_3 the same way a(g,
            // long) applies its step.
            f.a(this.p, this.d);
            c.b(this.d, this.c_3, this.c_3);
            this.c();
        }

    }

    /**
     * True once b(g, long) has seeded c_3; a() clears it.
     */
    public boolean b() {
        return this.ac;
    }
}
