#!/bin/sh
# Builds the plug-in jar, plays players on the stand-in proxy (stubs/Proxy.java) and checks what it prints.
mvn -B -q package dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
pass=0 fail=0
check() {
	name=$1 want=$2
	shift 2
	got=$(java -cp "$(cat target/cp)" stubs/Proxy.java target "$@" 2>/dev/null)
	if [ "$got" = "$want" ]; then pass=$((pass + 1)); else fail=$((fail + 1)); printf '\nFAIL %s, got:\n%s' "$name" "$got"; fi
}
check staffchat "A+ <- StaffChat has been turned on.
A+ <- StaffChat has been turned off.
B <- I'm sorry, but you do not have permission to perform this command." "A+: /staffchat" "A+: /staffchat" "B: /staffchat"
check relay "server <- B: hi
server <- C+: # hi
A+ <- StaffChat has been turned on.
C+ <- lobbyStaffchat A+ | a # b
A+ <- lobbyStaffchat A+ | a # b
server <- A+: hi" "B: hi" "C+: # hi" "A+: /staffchat" "A+: # a # b" "A+: hi"
printf '\n%s passed, %s failed\n' $pass $fail
[ $fail = 0 ]
