#!/bin/bash
exec bash "$(dirname "$0")/devcheck.sh" "$@"
