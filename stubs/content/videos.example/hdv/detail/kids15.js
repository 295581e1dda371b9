{
 "desc": "The story of cartoon 15.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids15.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2015",
 "fromSiteName": "Tiger"
}
