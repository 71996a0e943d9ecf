<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// login.php — POST email, password: success only for a registered email with its current password. {success, message}
require __DIR__ . '/lib.php';
$u = load()['users'][email()] ?? null;
if ($u && password_verify(p('password'), $u['password'])) res(true, 'Login successful');
res(false, 'Invalid email or password');
