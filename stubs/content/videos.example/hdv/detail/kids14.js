{
 "desc": "The story of cartoon 14.",
 "img": "http://videos.example/img/poster_blue.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids14.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2014",
 "fromSiteName": "Tiger"
}
