#!/usr/bin/env python3
"""Maintains excluded-sources.txt: compiles src/main/java (+ stubs/) with kotlinc then javac, drops every file
that has errors until the rest compiles, and prints (with --write: writes) the list with each file's first error.
Run `mvn -B -DskipTests package` once first (it may stop at the app's compile; it leaves the unpacked library
classes and the R sources this script uses). --fresh starts from every file instead of the current list.
Usage: python3 build-tools/refresh_excluded.py [--fresh] [--write]"""
import os, re, subprocess, sys, glob, shutil
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC=ROOT+'/src/main/java'
M2=os.path.expanduser('~/.m2/repository')
W=ROOT+'/app/target/refresh-excluded'
os.makedirs(W,exist_ok=True)
def jar(g,a,v): return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.jar"
KC=':'.join([jar('org.jetbrains.kotlin','kotlin-compiler-embeddable','2.2.21'),jar('org.jetbrains.kotlin','kotlin-stdlib','2.2.21'),
 jar('org.jetbrains.kotlin','kotlin-script-runtime','2.2.21'),jar('org.jetbrains.kotlin','kotlin-reflect','1.6.10'),
 jar('org.jetbrains.kotlin','kotlin-daemon-embeddable','2.2.21'),jar('org.jetbrains','annotations','13.0'),
 jar('org.jetbrains.kotlinx','kotlinx-coroutines-core-jvm','1.8.0')])
def classpath():
    f=W+'/cp.txt'
    if not os.path.exists(f):
        subprocess.run(['mvn','-q','-o','-pl','aar-deps','dependency:build-classpath','-Dmdep.outputFile='+f],cwd=ROOT,check=True)
    cp=open(f).read().strip()
    aa=jar('org.robolectric','android-all','15-robolectric-14663667-2')
    rc=W+'/rclasses'
    rgen=ROOT+'/app/target/generated-sources/r'
    newest=max(os.path.getmtime(os.path.join(d,f)) for d,_,fs in os.walk(rgen) for f in fs)
    if not os.path.exists(rc+'/.ok') or os.path.getmtime(rc+'/.ok')<newest:
        shutil.rmtree(rc,ignore_errors=True); os.makedirs(rc)
        rs=[os.path.join(d,f) for d,_,fs in os.walk(rgen) for f in fs if f.endswith('.java')]
        subprocess.run(['javac','-nowarn','-d',rc,'-cp',aa,'-J-Xmx4g']+rs,check=True)
        open(rc+'/.ok','w').close()
    return ':'.join([ROOT+'/aar-deps/target/classes',cp,aa,rc])
def read_excl():
    ex={}
    p=ROOT+'/excluded-sources.txt'
    if os.path.exists(p):
        for l in open(p):
            l=l.rstrip('\n')
            if not l.strip() or l.startswith('#'): continue
            parts=l.split(None,1); ex[parts[0]]=parts[1] if len(parts)>1 else ''
    return ex
def files(ex):
    out=[]
    for d,_,fs in os.walk(SRC):
        for f in fs:
            p=os.path.join(d,f); r=os.path.relpath(p,SRC)
            if r not in ex and (f.endswith('.java') or f.endswith('.kt')): out.append(p)
    for d,_,fs in os.walk(ROOT+'/stubs'):
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'): out.append(os.path.join(d,f))
    return sorted(out)
def reason(msg):
    m=re.search(r"Unresolved reference '([^']+)'",msg) or re.search(r'symbol:\s+(?:class|variable|method)\s+(\S+)',msg) or re.search(r'package (\S+) does not exist',msg)
    if m: return 'missing '+m.group(1)
    return msg.strip().split('\n')[0][:110]
def kotlin(fs,cp):
    out=W+'/kout'; shutil.rmtree(out,ignore_errors=True)
    r=subprocess.run(['java','-Xmx6g','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-nowarn',
        '-Xsuppress-missing-builtins-error','-cp',cp,'-d',out]+fs,capture_output=True,text=True)
    errs={}
    for l in (r.stdout+r.stderr).split('\n'):
        m=re.match(r'(?:e: file://)?(\S+?\.kt):(\d+):(\d+):? (?:error: )?(.*)',l)
        if m and ('error' in l or l.startswith('e:')): errs.setdefault(os.path.abspath(m.group(1)),[]).append(m.group(4))
    if r.returncode!=0 and not errs: print(r.stdout[-3000:],r.stderr[-3000:]); sys.exit(1)
    return errs,out
def javac(fs,cp,kout):
    out=W+'/jout'; shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
    js=[f for f in fs if f.endswith('.java')]
    open(W+'/jfiles','w').write('\n'.join(js))
    r=subprocess.run(['javac','-J-Xmx6g','-nowarn','-proc:none','-Xmaxerrs','100000','-implicit:none','-encoding','UTF-8','-d',out,'-cp',cp+':'+kout,'@'+W+'/jfiles'],capture_output=True,text=True)
    errs={}; cur=None
    lines=r.stderr.split('\n')
    for i,l in enumerate(lines):
        m=re.match(r'(/\S+?\.java):(\d+): error: (.*)',l)
        if m:
            msg=m.group(3)
            for k in range(i+1,min(i+4,len(lines))):
                if 'symbol:' in lines[k]: msg+=' '+lines[k].strip()
            errs.setdefault(m.group(1),[]).append(msg)
    if r.returncode!=0 and not errs: print(r.stderr[-3000:]); sys.exit(1)
    return errs
def main():
    cp=classpath(); ex={} if '--fresh' in sys.argv else read_excl(); new={}
    while True:
        fs=files(ex)
        ke,kout=kotlin(fs,cp)
        ke={k:v for k,v in ke.items() if k.startswith(SRC)} if not [k for k in ke if not k.startswith(SRC)] else ke
        bad=[k for k in ke if not k.startswith(SRC)]
        if bad: print('ERRORS OUTSIDE src/main/java:'); [print(k,ke[k][:3]) for k in bad]; sys.exit(1)
        if ke:
            for f,m in ke.items(): r=os.path.relpath(f,SRC); ex[r]=reason(m[0]); new[r]=ex[r]
            print('kotlin excluded',len(ke),flush=True); continue
        je=javac(fs,cp,kout)
        bad=[k for k in je if not k.startswith(SRC)]
        if bad: print('ERRORS OUTSIDE src/main/java:'); [print(k,je[k][:3]) for k in bad]; sys.exit(1)
        if je:
            for f,m in je.items(): r=os.path.relpath(f,SRC); ex[r]=reason(m[0]); new[r]=ex[r]
            print('java excluded',len(je),flush=True); continue
        break
    print('compiling files:',len(fs),'excluded:',len(ex),'new:',len(new))
    if '--write' in sys.argv:
        with open(ROOT+'/excluded-sources.txt','w') as f:
            f.write('# First-commit sources (relative to src/main/java) not yet in the build: path, then the first reason.\n')
            for k in sorted(ex): f.write(f'{k}  {ex[k]}\n')
main()
