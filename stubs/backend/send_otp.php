<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// send_otp.php — POST email: makes a fresh 6-digit OTP; "mails" it by writing it to the server log. {success, message}
require __DIR__ . '/lib.php';
$s = load();
$e = email();
if (!isset($s['users'][$e])) res(false, 'Email is not registered');
$otp = sprintf('%06d', random_int(0, 999999));
$s['users'][$e]['otp'] = $otp;
save($s);
error_log("send_otp: OTP for $e is $otp");
res(true, 'OTP sent to your email');
